/*
 * Routes the settings rows: the about row opens AboutActivity, the suggestion row opens
 * FeedbackActivity, and the exit button clears the stored user id and leaves the screen; the title
 * back view just goes back.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.activity.AboutActivity;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.util.AppInfo;

/**
 * 设置: about, suggestions and log out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitleAndBackListener("设置", this);
		findViewById(R.id.setting_about).setOnClickListener(this);
		findViewById(R.id.settting_suggest).setOnClickListener(this);
		findViewById(R.id.btn_my_exit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on the title back view arrive here as well, because setTitleAndBackListener was
		// given this listener.
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.setting_about:
			startIntent(new Intent(this, AboutActivity.class));
			break;
		case R.id.settting_suggest:
			startIntent(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.btn_my_exit:
			// A stored id of 0 is the logged-out state MyActivity checks.
			AppInfo.saveId(0);
			// Settings closes right after the id is cleared, returning to the screen that opened
			// it.
			onBackPressed();
			break;
		default:
			break;
		}
	}
}
