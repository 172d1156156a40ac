/*
 * Base for the app's activities: registers each one with ScreenManager and a local "exitApp"
 * broadcast so exitApp() finishes every live instance. The tag field chooses the transition played
 * in onPause: 0 from startIntent, 1 from back, 2 from startLogin, reset to -1 in onResume. It also
 * holds a lazily created shared progress dialog and a JsonFactory built for this activity.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ScreenManager;
import com.bridalin.callserviceclient.json.JsonFactory;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.util.ImageLoaderInitUtil;
import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	// 判断是左移动还是上移动改变当前的页面
	public int tag = -1;
	/**
	 * Created on the first show() and reused afterwards.
	 */
	private CustomeProgressDialog pd;
	public Context context;
	public JsonFactory mjsonFactory;
	public DisplayImageOptions option = ImageLoaderInitUtil
			.getDisplayImageOptions(R.drawable.img_bg_my,
					R.drawable.img_bg_my, R.drawable.img_bg_my, true);

	public static String GOBACK = "exitApp";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before JsonFactory and show(), which both use it.
		context = this;
		mjsonFactory = new JsonFactory(context);
		ScreenManager.getScreenManager().pushActivity(this);
		Utils.debug("oncreat", this.toString());
		// 注册退出

		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
				new IntentFilter(GOBACK));
	}

	public void setTitleAndBackListener(String title, View.OnClickListener listener) {

		findViewById(R.id.title_back).setOnClickListener(listener);
		((TextView) findViewById(R.id.title_text)).setText(title);
	}

	protected void exitApp() {
		try {
			LocalBroadcastManager.getInstance(this).sendBroadcast(
					new Intent(GOBACK));
		} catch (Exception e) {
			Log.e("退出", e.toString());
		}
	}

	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes only this instance; each activity's own receiver does the same.
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ScreenManager.getScreenManager().popActivity(this);
		// Wrapped in try because unregistering throws if the receiver is not registered.
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					finishReceiver);
		} catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		tag = 1;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(this);
		// Cleared on every resume so a pause with no navigation call (e.g. Home) keeps the default
		// transition.
		tag = -1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Chosen here because overridePendingTransition must follow the startActivity or finish
		// that caused the pause.
		if (tag == 1) {
			overridePendingTransition(R.drawable.back_left,
					R.drawable.back_right);
		} else if (tag == 0) {
			overridePendingTransition(R.drawable.left, R.drawable.right);
		} else if (tag == 2) {
			overridePendingTransition(R.drawable.to_up, R.drawable.to_down);
		} else if (tag == 3) {
			overridePendingTransition(R.drawable.back_to_up,
					R.drawable.back_to_down);
		}
        MobclickAgent.onPause(this);
	}

	public void show() {
		if (pd == null) {
			pd = CustomeProgressDialog.show(context, "加载中...");
		} else {
			// Reuses the existing dialog instead of creating a second one.
			if (!pd.isShowing()) {
				pd.show();
			}
		}
	}

	public void dimisss() {
		// Skipped while finishing, when the window may already be going away.
		if (pd != null && !isFinishing()) {
			pd.dismiss();
		}
	}

	public void startIntent(Intent intent, int requestCode) {
		tag = 0;
		startActivityForResult(intent, requestCode);
	}

	public void startIntent(Intent intent) {
		tag = 0;
		startActivity(intent);
	}

	public void startLogin(Intent intent, int requestCode) {
		// Tag 2 gives the vertical to_up/to_down transition instead of the sideways one from
		// startIntent.
		tag = 2;
		startActivityForResult(intent, requestCode);
	}

}
