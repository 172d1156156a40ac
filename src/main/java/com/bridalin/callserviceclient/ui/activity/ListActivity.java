/*
 * Shows a paged pull-to-refresh list of technicians, services or shops, filtered by values from
 * the launching intent and from three popups. onCreate reads the intent, sets up the list,
 * requests the area data for the area popup, and starts a first refresh. The shared field index
 * picks which of the three list requests accessServer sends. pageNo is reset to 1 on refresh and
 * incremented on load-more. onReceiveData parses the matching response, replacing the rows on page
 * 1 and appending them on later pages. On a failed status or a timeout it lowers pageNo again, so
 * the next load-more asks for the same page.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.ServiceModel;
import com.bridalin.callserviceclient.json.model.ShopModel;
import com.bridalin.callserviceclient.json.model.TechModel;
import com.bridalin.callserviceclient.json.response.AreaResponse;
import com.bridalin.callserviceclient.json.response.ServiceResponse;
import com.bridalin.callserviceclient.json.response.TechResponse;
import com.bridalin.callserviceclient.json.util.PublicFuntion;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.adapter.ListSAdapter;
import com.bridalin.callserviceclient.ui.adapter.ListShAdapter;
import com.bridalin.callserviceclient.ui.adapter.ListTAdapter;
import com.bridalin.callserviceclient.ui.dialog.CMsgPopup;
import com.bridalin.callserviceclient.ui.dialog.ChoosePopupWindow;
import com.bridalin.callserviceclient.ui.dialog.ZhinengPopup;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class ListActivity extends BaseActivity implements AccessServerInterface
{
	/**
	 * These ten fields are filled by ListActivity$$ViewInjector when ButterKnife.inject runs in
	 * onCreate. They are null before that.
	 */
	@InjectView(R.id.list_id)
	ZrcListView zLv;
	@InjectView(R.id.list_search)
	TextView mSerach;
	@InjectView(R.id.shop)
	RadioButton shop;
	@InjectView(R.id.top_group)
	RadioGroup mRadioGroup;
	@InjectView(R.id.services)
	RadioButton services;
	@InjectView(R.id.ls_paixu)
	TextView mPaixu;
	@InjectView(R.id.technician)
	RadioButton technician;
	@InjectView(R.id.ls_name)
	TextView mName;
	@InjectView(R.id.ls_kind)
	TextView mKind;

	@InjectView(R.id.title_text)
	TextView title;

	/**
	 * Filled by the business response and handed to the area popup; it stays null until that
	 * response arrives.
	 */
	private List<AreaResponse> mArea;
	/**
	 * Chooses which list request accessServer sends on refresh and load-more. It is set from the
	 * intent's kind extra and from the radio group.
	 */
	private	int index=Constant.code_tech_list;
	/**
	 * Sent as NextPage; the refresh listener sets it to 1 and the load-more listener increments
	 * it.
	 */
	private int pageNo=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list);
		// Injection must come before initviews, which calls setChecked on injected buttons.
		ButterKnife.inject(this);

		initviews();
		initview();
		// Runs once; the area list it fetches is not reloaded on refresh.
		accessServer(Constant.code_business);

		// This replaces the listener installed in initview. Because initviews checked a button
		// before any listener was set, that first check starts no extra refresh.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// An id other than the three buttons leaves index unchanged, so the refresh
				// repeats the current kind.
				int bId = group.getCheckedRadioButtonId();
				if (bId == R.id.technician) {
					index = Constant.code_tech_list;

				} else if (bId == R.id.services) {
					index = Constant.code_service_list;

				} else if (bId == R.id.shop) {
					index = Constant.code_shop_list;

				}
				zLv.refresh();
			}
		});
		
	}

	/**
	 * Its handler is empty; initview installs it, and onCreate then replaces it.
	 */
	RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener()
	{

		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
		
		}
	};

	public void initview()
	{
		mRadioGroup.setOnCheckedChangeListener(listener);
		
		SimpleHeader header = new SimpleHeader(this);
		header.setTextColor(0xffa2a2a2);
		header.setCircleColor(0xfffd874f);
		zLv.setHeadable(header);
		
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xfffd874f);
		zLv.setFootable(footer);
		zLv.setItemAnimForTopIn(R.anim.topitem_in);
		zLv.setItemAnimForBottomIn(R.anim.bottomitem_in);
		
		zLv.setOnRefreshStartListener(new ZrcListView.OnStartListener()
		{
			@Override
			public void onStart()
			{
				// Refresh always restarts from page 1, so the page-1 branch of onReceiveData
				// clears the old rows of that kind.
				pageNo =1;
				accessServer(index);
			}
		});
		zLv.setOnLoadMoreStartListener(new ZrcListView.OnStartListener()
		{
			@Override
			public void onStart()
			{
				// The page is raised before the request; a failed status or timeout lowers it
				// back. For example, a failed request for page 3 leaves pageNo at 2.
				pageNo++;
				accessServer(index);
			}
		});
		// Loads page 1 for the kind chosen in initviews.
		zLv.refresh();
	}
	/**
	 * Called first on every response and on timeout, before any parsing. It closes both the
	 * refresh and the load-more indicators, even when the response reports a failed status.
	 */
	void setMsg() {
		zLv.setRefreshSuccess("加载成功"); // 通知加载成功
		zLv.startLoadMore(); // 开启LoadingMore功能
		
		zLv.setLoadMoreSuccess();
		zLv.stopLoadMore();
	}
	// *****************************************************************************************************************************************************************
	// ************************************ init和click区域
	// ***********************************************************************************************************************************************************
	int OrderType = -1;
	/**
	 * Each filter defaults to -1 when the intent lacks it. It is still sent to the server as the
	 * string "-1".
	 */
	int ServiceType = -1;
	int BusinessId = -1;
	int Distinct = -1;// 分区
	/**
	 * Kept non-null so it is sent as an empty string rather than "null".
	 */
	public String SearchKey = "";

	public void initviews()
	{
		OrderType = getIntent().getIntExtra("OrderType", -1);
		ServiceType = getIntent().getIntExtra("ServiceType", -1);
		BusinessId = getIntent().getIntExtra("BusinessId", -1);
		Distinct = getIntent().getIntExtra("Distinct", -1);
		SearchKey = getIntent().getStringExtra("SearchKey") == null ? "" : getIntent().getStringExtra("SearchKey");
		// kind defaults to 0, so a missing extra selects technicians. A value other than 0, 1 or 2
		// keeps index at its initial technician list but checks no button.
		if (getIntent().getIntExtra("kind", 0) == 0)
		{
			index = Constant.code_tech_list;
			technician.setChecked(true);
		}
		else if (getIntent().getIntExtra("kind", 0) == 1)
		{
			index = Constant.code_service_list;
			services.setChecked(true);

		}
		else if (getIntent().getIntExtra("kind", 0) == 2)
		{
			index = Constant.code_shop_list;
			shop.setChecked(true);
		}

		// The search banner also serves as the anchor for the popups while it is visible.
		if (!TextUtils.isEmpty(SearchKey))
		{
			mSerach.setVisibility(View.VISIBLE);
			mSerach.setText("当前搜索：" + SearchKey);
		}

		if (ServiceType != -1)
		{
			// When a service type is given without a name, the label falls back to "服务".
			mName.setText(getIntent().getStringExtra("name") == null ? "服务" : getIntent().getStringExtra("name"));
		}
	}

	@Override
	public void accessServer(int interfaceNo)
	{
		Map<String, String> map = new HashMap<String, String>();
		// The business request sends only SiteId. The three list requests add location, page and
		// every filter. For example, after one load-more NextPage is "2". Any other interface
		// number is sent with an empty map.
		if (interfaceNo == Constant.code_business)
		{
			map.put("SiteId", AppInfo.getCityId() + "");
		}
		else if (interfaceNo == Constant.code_tech_list || interfaceNo == Constant.code_service_list || interfaceNo == Constant.code_shop_list)
		{
			map.put("SiteId", AppInfo.getCityId() + "");
			map.put("Lon", AppInfo.getLon() + "");
			map.put("Lat", AppInfo.getLat() + "");
			map.put("NextPage", pageNo+ "");
			map.put("SearchKey", SearchKey + "");
			map.put("Distinct", Distinct + "");
			map.put("ServiceType", ServiceType + "");
			map.put("OrderType", OrderType + "");
			map.put("BusinessId", BusinessId + "");
		}
		// This activity is passed as the callback; its onReceiveData and overTime handle the
		// result.
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	private int NextPage;
	private ListTAdapter adapterT;
	/**
	 * Each kind keeps its own rows and adapter across tab switches. Each adapter wraps the same
	 * list object for its whole life, so adding to the list and calling notifyDataSetChanged is
	 * enough to show new rows.
	 */
	List<TechModel> listT =new ArrayList<>();
	private ListSAdapter adapterS;
	List<ServiceModel> listS=new ArrayList<>();
	private ListShAdapter adapterSh;
	List<ShopModel> listSh=new ArrayList<>();
	@Override
	public void onReceiveData(int interfaceNo, Object obj)
	{
		setMsg();
		if (interfaceNo == Constant.code_business)
		{
			mArea = JSON.parseArray(obj.toString(), AreaResponse.class);
		}
		else if (interfaceNo == Constant.code_tech_list)
		{
			TechResponse ll = JSON.parseObject(obj.toString(), TechResponse.class);
			// On page 1 the old rows are cleared before appending, and a null CallInfo appends
			// nothing. The adapter is created once and set again, because another kind's adapter
			// may be on the list.
			if (ll.status == 1)
			{
				NextPage =ll.NextPage;
				if(pageNo==1){
					listT.clear();
				}
				if(ll.CallInfo!=null){
					listT.addAll(ll.CallInfo);
				}
				
				if (adapterT == null)
					adapterT = new ListTAdapter(this, listT);
				zLv.setAdapter(adapterT);
				adapterT.notifyDataSetChanged();
			}
			else
			{
				// On a failed status the current rows of this kind are shown again and the page is
				// rolled back.
				if (adapterT == null)
					adapterT = new ListTAdapter(this, listT);
				zLv.setAdapter(adapterT);
				ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
				if (pageNo > 1) pageNo--;
			}
		}
		else if (interfaceNo == Constant.code_service_list)
		{
			ServiceResponse ll = JSON.parseObject(obj.toString(), ServiceResponse.class);
			if (ll.status == 1)
			{
				NextPage =ll.NextPage;
				if(pageNo==1){
					listS.clear();
				}
				if(ll.CallInfo!=null){
					listS.addAll(ll.CallInfo);
				}
				if (adapterS == null)
					adapterS = new ListSAdapter(this, listS);
				zLv.setAdapter(adapterS);
				adapterS.notifyDataSetChanged();
			}
			else
			{
				if (adapterS == null)
					adapterS = new ListSAdapter(this, listS);
				zLv.setAdapter(adapterS);
				ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
				if (pageNo > 1) pageNo--;
			}
		}
		else if(interfaceNo==Constant.code_shop_list){
			JSONObject jo;
			try {
				jo = new JSONObject(obj.toString());
				// Shop responses are read with org.json and the status is compared as the string
				// "1". CallInfo is then converted to text and parsed with fastjson.
				if("1".equals(PublicFuntion.getValueByKey(jo, "status"))){
					String str = (String) PublicFuntion.getValueByKey(jo, "NextPage");
					if (!TextUtils.isEmpty(str))
						NextPage = Integer.parseInt(str);
					
					str=PublicFuntion.getValueByKey(jo, "CallInfo") + "";
					Log.e("店铺列表", str);
					List<ShopModel> list =JSON.parseArray(str, ShopModel.class);
					if(pageNo==1){
						listSh.clear();
					}
					if(adapterSh==null)
						adapterSh =new ListShAdapter(this, listSh);
					zLv.setAdapter(adapterSh);
					if(list!=null){
						listSh.addAll(list);
					}
					adapterSh.notifyDataSetChanged();
				}else{
					// Unlike the other two kinds, this branch creates a fresh adapter over the
					// same listSh on every failed status.
					adapterSh =new ListShAdapter(this, listSh);
					zLv.setAdapter(adapterSh);
					ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
					if (pageNo > 1) pageNo--;
				}
				
				
			} catch (JSONException e) {
				// A parse error is only printed. pageNo is not rolled back in this case.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void overTime(int interfaceNo)
	{
		setMsg();
		// Same rollback as a failed status, so the next load-more requests the page that timed
		// out.
		if (pageNo > 1) pageNo--;
	}

	// *****************************************************************************************************************************************************************
	// ************************************ click点击区域
	// ***********************************************************************************************************************************************************
	@OnClick(R.id.lin_near)
	void choose()
	{
		// The selected name is shown in mKind.
		ChoosePopupWindow.onStringC c = new ChoosePopupWindow.onStringC()
		{
			@Override
			public void back(int position, String name)
			{
				// The chosen area position is stored as BusinessId, and the list reloads with it.
				BusinessId = position;
				mKind.setText(name);
				zLv.refresh();
			}
		};
		ChoosePopupWindow cw = new ChoosePopupWindow(this, mArea, c);
		// The popup hangs below the search banner when it is shown, otherwise below the lin_near
		// view.
		cw.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));
	}

	@OnClick(R.id.lin_massage)
	void massage()
	{
		// The chosen name is shown in mName and mapped to a service type for the next request.
		CMsgPopup.onCmsglistener c = new CMsgPopup.onCmsglistener()
		{

			@Override
			public void back(String name)
			{
				// ServiceType is derived from the displayed name, and the list reloads with it.
				ServiceType = Utils.getServiceType(name);
				mName.setText(name);
				zLv.refresh();
			}
		};
		CMsgPopup cw = new CMsgPopup(this, c);
		cw.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));

	}

	@OnClick(R.id.lin_intelligence)
	void intell()
	{
		// The chosen name is shown in mPaixu.
		ZhinengPopup.onitemclick click = new ZhinengPopup.onitemclick()
		{

			@Override
			public void back(String name, int id)
			{
				// OrderType takes the id chosen in the popup, and the list reloads with it.
				OrderType = id;
				mPaixu.setText(name);
				zLv.refresh();
			}
		};
		ZhinengPopup c = new ZhinengPopup(this, click);
		c.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));
	}

	@OnClick(R.id.title_back)
	void back()
	{
		// Goes through onBackPressed, the same path as the system back key.
		onBackPressed();
	}
}
