/*
 * Maps integer request codes to server endpoint URLs and holds a few global flags. Every endpoint
 * string is built once, when the class is initialised, by appending a path to BASE_URL. Changing
 * BASE_URL at runtime therefore does not update any endpoint that was already built. getQuestURL
 * turns a code into its endpoint with a switch, and JsonFactory uses it for POST requests. The
 * same code is then handed back to callers as the interface number in every callback, so it also
 * identifies which request a response belongs to.
 */
package com.bridalin.callserviceclient;

public class Constant {

	public static int URL_STATE = 1;
	public static boolean DEBUG = true;
	/**不显示吐司**/
	public static boolean NO_TOAST = true;
	
	/**
	 * Request codes used as getQuestURL keys and echoed back as interfaceNo in
	 * AccessServerInterface callbacks; the values run from 1 to 27 but skip 8, so each new code
	 * needs both an unused value and a matching case below.
	 */
	public static final int code_sms=1;
	public static final int code_login=2;
	public static final int code_user=3;
	public static final int code_amend_user=4;
	public static final int code_buy_success=5;
	public static final int code_for_choose=6;
	public static final int code_forchoose_info=7;
	public static final int code_select_list=9;
	public static final int code_business=10;
	public static final int code_service_list=11;
	public static final int code_tech_list=12;
	public static final int code_person_list=13;
	public static final int code_edit_person=14;
	public static final int code_tech_service=15;
	public static final int code_shop_list=16;
	public static final int code_collect_list=17;
	public static final int code_collect_info=18;
	public static final int code_delete=19;
	public static final int code_juan_list=20;
	public static final int code_juan_info=21;
	public static final int code_feedback=22;
	public static final int code_comment=23;
	public static final int code_comment_success=24;
	public static final int code_show=25;
	public static final int code_union=26;
	public static final int code_zan=27;

	/** 服务器地址 **/
	public static String BASE_URL = "http://api.service.example/api/service/app/";

	/******************************* 账户 *****************************************/

	//验证码
	public static String sms =Constant.BASE_URL+"getSmscode";
	//登录
	public static String login =Constant.BASE_URL+"login";
	//获取用户信息
	public static String user =Constant.BASE_URL+"get_User_information";
	//修改用户信息
	public static String amend_user =Constant.BASE_URL+"edit_user_information";
	//购买成功
	public static String buy_success =Constant.BASE_URL+"buySuccess";

	/******************************* 为你推荐 *****************************************/

	//获取表单选项
	public static String for_choose =Constant.BASE_URL+"Recommend";
	//获取表单信息
	public static String forchoose_inof =Constant.BASE_URL+"detailRecommendList";

	/******************************* 选品 *****************************************/

	//选品列表
	public static String select_list =Constant.BASE_URL+"getSiteList";
	//商圈列表
	public static String business =Constant.BASE_URL+"getBusinessCircleList";
	//项目列表
	public static String service_list =Constant.BASE_URL+"getServicesList";
	//技师列表
	public static String tech_list =Constant.BASE_URL+"getJishiList";

	/******************************* 约技师 *****************************************/

	//常用联系人列表
	public static String person_list =Constant.BASE_URL+"getContactList";
	//编辑联系人
	public static String edit_person =Constant.BASE_URL+"SaveContactInfo";
	//技师提供的项目列表
	public static String tech_service =Constant.BASE_URL+"getJishiToServiceList";

    /******************************* 约项目 *****************************************/
	//选品列表
	public static String shop_list =Constant.BASE_URL+"getJishiToServiceList";

	/******************************* 我的项目 *****************************************/
	//我的收藏列表
	public static String collect_list =Constant.BASE_URL+"getCollectionList";
	//加入收藏
	public static String collect_info =Constant.BASE_URL+"collect";
	//删除收藏
	public static String delete =Constant.BASE_URL+"delcollect";
	//码券列表
	public static String juan_list =Constant.BASE_URL+"getServiceCodeList";
	//码券详情
	public static String juan_info =Constant.BASE_URL+"getServiceCodeDetail";
	//意见反馈
	public static String feedback =Constant.BASE_URL+"feedback";
	//评论
	public static String comment =Constant.BASE_URL+"pinglun";
	//评论成功
	public static String comment_success =Constant.BASE_URL+"getPinglunSuccess";
	//作品展示
	public static String show =Constant.BASE_URL+"ZuoPinShow";

    /******************************* 我的 *****************************************/

	//联盟商家申请
	public static String union =Constant.BASE_URL+"joinus";
	//赞一下
	public static String zan =Constant.BASE_URL+"dianzan";

	/** 获取请求接口链接 **/
	public static String getQuestURL(int code){
		// Starts empty so that any code without a case, for example 0 or 8, yields "" rather than
		// null; callers then send their request to an empty URL.
		String url = "";
		// Each case reads the static field at call time, so reassigning a field such as login
		// redirects later requests, while fields not reassigned keep the value built from BASE_URL
		// at startup.
		switch (code) {
		case code_sms:
			url = sms;
			break;
		case code_login:
			url = login;
			break;
		case code_user:
			url = user;
			break;
		case code_amend_user:
			url = amend_user;
			break;
		case code_buy_success:
			url = buy_success;
			break;
		case code_for_choose:
			url = for_choose;
			break;
		case code_forchoose_info:
			url = forchoose_inof;
			break;
		case code_select_list:
			url = select_list;
			break;
		case code_business:
			url = business;
			break;
		case code_service_list:
			url = service_list;
			break;
		case code_tech_list:
			url = tech_list;
			break;
		case code_person_list:
			url = person_list;
			break;
		case code_edit_person:
			url = edit_person;
			break;
		case code_tech_service:
			url = tech_service;
			break;
		case code_shop_list:
			url = shop_list;
			break;
		case code_collect_list:
			url = collect_list;
			break;
		case code_collect_info:
			url = collect_info;
			break;
		case code_delete:
			url=delete;
			break;
		case code_juan_list:
			url=juan_list;
			break;
		case code_juan_info:
			url=juan_info;
			break;
		case code_feedback:
			url=feedback;
			break;
		case code_comment:
			url=comment;
			break;
		case code_comment_success:
			url=comment_success;
			break;
		case code_show:
			url=show;
            break;
        case code_union:
            url=union;
            break;
        case code_zan:
            url=zan;
            break;
		// Unknown codes fall through here and leave url as the empty string.
		default:
			break;
		}
		return url;
	}
}
