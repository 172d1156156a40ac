/*
 * Shows the current user's profile header and routes taps to other screens. When AppInfo holds a
 * user id, onCreate shows a progress dialog and requests the user through accessServer.
 * onReceiveData then dismisses the dialog, parses the reply into a User, stamps it with the stored
 * id, caches it in AppInfo and fills in the avatar and name. An id of 0 is treated as no login:
 * the name shows a login prompt and no request is sent. Screens opened through startLogin with
 * request code 1 lead to the same check and reload in onActivityResult.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.User;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.ui.activity.CaptureActivity;
import com.bridalin.callserviceclient.ui.activity.CommonlyContactActivity;
import com.bridalin.callserviceclient.ui.activity.DayPlanActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.obvinia.multiphotopicker.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MyActivity extends BaseActivity implements AccessServerInterface {
	@InjectView(R.id.my_head_portrait)
	ImageView headImgView;
	@InjectView(R.id.my_nick_name)
	TextView mName;
	@InjectView(R.id.my_personalized_signature)
	TextView signText;

	private CustomeProgressDialog pd;

	public String phoneNum, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		ButterKnife.inject(this);
		// An id of 0 skips the network request entirely and only shows the login prompt.
		if (AppInfo.getId() == 0) {
			mName.setText("点击登录");
		} else {
			show();
			accessServer(Constant.code_user);
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		switch (interfaceNo) {
		case Constant.code_user:
			map.put("Usertype", "1");
			map.put("Userid", AppInfo.getId() + "");
			break;

		default:
			break;
		}
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		if (interfaceNo == Constant.code_user) {
			User user = JSON.parseObject(obj.toString(), User.class);
			// The reply's id is replaced with the stored one, so the cached user carries the id
			// the request was made with.
			user.userid = AppInfo.getId();
			AppInfo.saveUser(user);
			setView(user);
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		dimisss();
		// On timeout the header keeps whatever it showed before; only a toast reports the failure.
		ToastUtil.ToastBottow(this, "信息获取失败");
	}

	public void setView(User user) {
		// option is an inherited display setting passed to ImageLoader together with the avatar
		// URL.
		ImageLoader.getInstance().displayImage(user.headimgurl, headImgView, option);
		mName.setText(user.nickname);
	}

	@OnClick({ R.id.my_exit, R.id.my_setting, R.id.my_head_portrait,
			R.id.my_nick_name, R.id.lin_my_collection,
			R.id.lin_my_purse_wallect, R.id.lin_my_person,
			R.id.lin_my_shop_tech, R.id.lin_my_scan })
	void onClick(View v) {
		switch (v.getId()) {
		// Avatar and nickname share one case: with no stored id they open LoginActivity through
		// startLogin with code 1, otherwise AccountActivity through startIntent.
		case R.id.my_head_portrait:
		case R.id.my_nick_name:
			if (AppInfo.getId() == 0) {
				startLogin(new Intent(this, LoginActivity.class), 1);
			} else {
				startIntent(new Intent(this, AccountActivity.class));
			}
			break;
		case R.id.lin_my_collection:
			startIntent(new Intent(this, MyCollectActivity.class));
			break;
		// Wallet, contacts, scanning and settings pass request code 1 to startLogin, which is the
		// code onActivityResult checks; collection and cooperation use startIntent instead.
		case R.id.lin_my_purse_wallect:
			startLogin(new Intent(this, MyPurseWalletActivity.class), 1);
			break;
		case R.id.lin_my_person:
			startLogin(new Intent(this, CommonlyContactActivity.class), 1);
			break;
		case R.id.lin_my_scan:
			startLogin(new Intent(this,CaptureActivity.class), 1);
			break;
		case R.id.lin_my_shop_tech:
			startIntent(new Intent(this, JoinCooperationActivity.class));
			break;
		case R.id.my_setting:
			startLogin(new Intent(this, SettingActivity.class), 1);
			break;
		case R.id.my_exit:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 triggers the reload. resultCode and data are ignored, so even a
		// cancelled login re-checks the stored id.
		if (requestCode == 1) {
			if (AppInfo.getId() == 0) {
				mName.setText("点击登录");
			} else {
				show();
				accessServer(Constant.code_user);
			}
		}
	}

	@OnClick(R.id.lin_my_dianping)
	void MyDianping() {
		startIntent(new Intent(this, DayPlanActivity.class));
	}

	@OnClick(R.id.lin_my_service_quan)
	void MyFujuan() {
		startIntent(new Intent(this, DayPlanActivity.class));
	}
}
