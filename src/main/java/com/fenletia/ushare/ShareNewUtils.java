/*
 * Builds a bottom-anchored share dialog whose grid lists the WeChat, WeChat Moments and Sina Weibo
 * entries, then posts the given text, link and image through the social SDK's direct share.
 * showShare must run first, because it rebuilds the entry list through initShare and creates
 * mController, which the three share methods use without a null check. Each share method takes its
 * image from url when url is non-empty, otherwise from the image given to the constructor. It
 * reports the outcome to the shareResult callback as a result code and a platform code.
 */
package com.fenletia.ushare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareNewUtils {
	ShareNewUtils shareUtil;
	/**
	 * Captions for the three entries; index i becomes the CsMore id and must match
	 * share_drawable_icon[i], since initShare reads both arrays with the same index.
	 */
	String[] shareText = { "微信", "微信朋友圈", "新浪微博"};
	List<CsMore> shareList = null;
	PopupWindow mPopupWindow = null;
	public Activity mContext = null;
	UMSocialService mController = null;
	String comid = "";
	int currentPosition = 0;
	/**
	 * When true, initShare leaves out the id-0 entry; the remaining entries keep their ids, so the
	 * click handler still dispatches correctly.
	 */
	boolean isExposure = false;

	int[] share_drawable_icon;//需要和上面的文本一一对应
	String content = "";
	/**
	 * Only Key[0] is read, as the WeChat app id for both WeChat paths.
	 */
	String[] Key;//分享的Id
	shareResult result;
	UMImage image;
	public  ShareNewUtils(Activity context,String[] key,shareResult resul,UMImage image)
	{
		mContext = context;
		Key=key;
		result=resul;
		this.image=image;
		share_drawable_icon = new int[]{
				getId1(context),getId2(context),getId3(context)
		}; 
	}
	/**
	 * Rebuilds shareList from scratch on every call, so repeated showShare calls never stack
	 * duplicate entries.
	 */
	public void initShare() {
		shareList = new ArrayList<CsMore>();
		for (int i = 0; i < shareText.length; i++) {
			CsMore csShare = new CsMore();
			csShare.setId(i);
			csShare.setShareDrawable(share_drawable_icon[i]);
			csShare.setShareText(shareText[i]);
			if (i == 0) {
				if (!isExposure)
					shareList.add(csShare);
			} else {
				shareList.add(csShare);
			}
		}
	}
	public int getId1(Context context)
	{
		return MResource.getIdByName(context, "drawable", "we_chat");
		
	}
	public int getId2(Context context)
	{
		return MResource.getIdByName(context, "drawable", "friend");
		
	}
	public int getId3(Context context)
	{
		return MResource.getIdByName(context, "drawable", "sina");
		
	}

	public void showShare(final String web_url,final String content,final String url)
	{
		initShare();
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		final Dialog shareDialog = new Dialog(mContext , MResource.getIdByName(mContext , "style" ,"my_dialog"));
		shareDialog.setContentView(MResource.getIdByName(mContext , "layout" ,
				"layout_shareboard"));
		GridView gridView = (GridView)shareDialog.findViewById(MResource.getIdByName(mContext , "id" ,
				"gv_share"));

		// Converts the entries into the maps SimpleAdapter needs; through the from/to arrays
		// below, key "image" binds to iv_share and "txt" binds to tv_share.
		ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < shareList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("image", shareList.get(i).getShareDrawable());
			map.put("txt", shareList.get(i).getShareText());
			listItems.add(map);
		}
		String[] from = new String[] { "image", "txt" };
		int[] to = new int[] {MResource.getIdByName(mContext , "id" , "iv_share"),MResource.getIdByName(mContext , "id" , "tv_share") };
		SimpleAdapter adapterSimple = new SimpleAdapter(mContext, listItems,
				MResource.getIdByName(mContext , "layout" , "item_gridview_share"), from, to);
		gridView.setAdapter(adapterSimple);
		Window window = shareDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager manager = mContext.getWindowManager();
		Display d = manager.getDefaultDisplay();
		WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
		// With the bottom gravity set above, a full display width makes the dialog sit as a sheet
		// along the bottom of the screen.
		lp.width = d.getWidth(); // 宽度
		shareDialog.getWindow().setAttributes(lp);
		shareDialog.show();
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				shareDialog.dismiss();
				CsMore share = shareList.get(position);
				// Dispatches on the entry id rather than the grid position, because with
				// isExposure set the list starts at id 1. Id 0 runs shareWeixinMoments, which
				// posts to SHARE_MEDIA.WEIXIN, and id 1 runs shareWeixinFriend, which posts to
				// WEIXIN_CIRCLE.
				switch (share.getId()) {
				case 0:
					shareWeixinMoments(web_url,content,url);
					break;
				case 1:
					shareWeixinFriend(web_url,content,url);
					break;
				case 2:
					shareSinaWeibo(web_url,content,url);

					break;

				default:
					break;
				}
			}
		});
		TextView canel = (TextView)shareDialog.findViewById(MResource.getIdByName(mContext , "id" , "tv_share_canel"));
		canel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				shareDialog.dismiss();
			}
		});
	}
	
	
	/**
	 * Posts to WeChat Moments. It registers a circle-mode handler with Key[0], uses content as
	 * both title and body, and links to noteId. Codes other than 200 and 40000 produce no
	 * callback.
	 */
	public void shareWeixinFriend(String noteId,String content,String url) {
		String appID = Key[0];

		UMWXHandler wxCircleHandler = new UMWXHandler(mContext, appID);
		wxCircleHandler.setToCircle(true);

		wxCircleHandler.addToSocialSDK();
		CircleShareContent circleMedia = new CircleShareContent();

		circleMedia.setTitle(content);
		circleMedia.setShareContent(content);
		// 设置朋友圈分享的图片文件
		if(url!=null&&!url.equals("")){
			circleMedia.setShareImage(new UMImage(mContext, url));
		}
		else
		circleMedia.setShareImage(image);

		circleMedia.setTargetUrl(noteId);
		mController.setShareMedia(circleMedia);
		mController.getConfig().closeToast();
		mController.directShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE,
				new SnsPostListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							result.back(1, 1);
						} else if (eCode == 40000) {
							result.back(2, 1);
						}

					}
				});
	}

	/**
	 * 微信好友分享
	 * 
	 * 
	 */
	public void shareWeixinMoments(String noteId,String content,String url) {

		// Posts to a WeChat chat, titled with the app_name string and linking to noteId; as with
		// Moments, codes other than 200 and 40000 produce no callback.
		String appID = Key[0];
		UMWXHandler wxHandler = new UMWXHandler(mContext,appID );

		wxHandler.addToSocialSDK();

		String url1 = noteId;
		WeiXinShareContent weixinContent = new WeiXinShareContent();

		weixinContent.setTitle(mContext.getString(MResource.getIdByName(mContext ,"string"  , "app_name")));
		weixinContent.setShareContent(content);

		if (url != null && !url.equals("")) {
			weixinContent.setShareImage(new UMImage(mContext, url));

		} else
			weixinContent.setShareImage(image);
		// 将url设置给分享
		weixinContent.setTargetUrl(url1);
		mController.setShareMedia(weixinContent);

		mController.getConfig().closeToast();
		mController.directShare(mContext, SHARE_MEDIA.WEIXIN,
				new SnsPostListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							result.back(1, 2);
						} else if (eCode == 40000) {
							result.back(2, 2);
						}
					}
				});
	}

	/**
	 * 新浪微博分享
	 * 
	 * 
	 */
	public void shareSinaWeibo(String noteId,String content,String url) {

		// 超过130字时只截取内容，不附带链接
		if (content.length() > 130) {
			// Example: a 200-character content posts only its first 130 characters, while a
			// 50-character content posts the text, a newline and noteId. content must be non-null
			// or length() throws.
			mController.setShareContent(content.substring(0, 130));
		} else {
			mController.setShareContent(content + "\n" + noteId);
		}

			// Unlike the WeChat paths, text and image are set directly on mController rather than
			// through a media object.
			if (url != null && !url.equals("")) {
			mController.setShareImage(new UMImage(mContext, url));
		} else {
			mController.setShareImage(image);
		}
		mController.getConfig().closeToast();
		mController.directShare(mContext, SHARE_MEDIA.SINA,
				new SnsPostListener() {
					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							result.back(1, 3);
						} else if (eCode == 40000) {
							result.back(2, 3);
						}
					}
				});
	}
	/**
	 * Receives share outcomes: reslut is 1 for code 200 and 2 for code 40000. type is 1 for
	 * Moments, 2 for a WeChat chat and 3 for Sina Weibo.
	 */
	public interface shareResult {
		void back(int reslut, int type);
	}
}
