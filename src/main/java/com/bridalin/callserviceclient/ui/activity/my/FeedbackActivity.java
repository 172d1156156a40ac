/*
 * Collects a phone number and feedback text, checks them, and sends them to the server under
 * Constant.code_feedback while a progress dialog shows. Back and submit clicks both arrive in
 * onClick. commit validates the inputs, stores them in mobile and content, creates pd and only
 * then calls accessServer; onReceiveData or overTime dismisses pd, so both callbacks depend on
 * commit having run first. The reply is only logged, never checked for success.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 * 
 * @ClassName: FeedbackActivity
 */
public class FeedbackActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface {

	private EditText mPhone;
	private EditText mContent;
	public String mobile;
	public String content;
	private CustomeProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setTitleAndBackListener("意见反馈", this);
		findViewById(R.id.feedback_commit).setOnClickListener(this);
		mPhone = (EditText) findViewById(R.id.feedback_phone);
		mContent = (EditText) findViewById(R.id.feedback_content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.onBackPressed();
			break;
		case R.id.feedback_commit:
			commit();
			break;
		default:
			break;
		}
	}

	public void commit() {
		content = mContent.getText().toString();
		mobile = mPhone.getText().toString();
		// Either field empty returns without any message.
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(mobile))
			return;
		// Only the length is checked: exactly 11 characters, digits or not.
		if (mobile.length() != 11) {
			ToastUtil.ToastBottow(FeedbackActivity.this, "亲，请输入11位手机号码！");
			return;
		}
		// Content of 4 characters or fewer, such as "abcd", is rejected.
		if (content.length() < 5) {
			ToastUtil
					.ToastBottow(FeedbackActivity.this, "亲，你输入反馈不够具体");
			return;
		}
		pd = CustomeProgressDialog.show(FeedbackActivity.this, "正在提交...");
		accessServer(Constant.code_feedback);
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		// Reads the mobile and content fields that commit has just set.
		map.put("UserId", AppInfo.getId() + "");
		map.put("Mobile", mobile);
		map.put("Content", content);
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		Utils.debug("意见反馈", obj.toString());
		pd.dismiss();
	}

	@Override
	public void overTime(int interfaceNo) {
		pd.dismiss();
	}

}
