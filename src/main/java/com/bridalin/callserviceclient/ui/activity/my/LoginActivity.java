/*
 * Runs a phone-plus-SMS-code login. getSms and commit read and check the inputs, send a request
 * through accessServer and show a progress dialog, which onReceiveData or overTime later
 * dismisses. A successful SMS reply disables the SMS button and starts a 60-second TimeCount that
 * shows the remaining seconds and re-enables the button at the end. A successful login saves the
 * returned user id and closes the screen. phone and code are shared between the click handlers and
 * accessServer, so they must be set before it runs.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.response.BaseResponse;
import com.bridalin.callserviceclient.json.response.LoginResponse;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements AccessServerInterface {
	@InjectView(R.id.login_get_sms)
	TextView btnSms;
	@InjectView(R.id.login_code)
	EditText mCode;
	@InjectView(R.id.login_account)
	EditText mPhone;

	/**
	 * Created once in onCreate, reused for every SMS request and cancelled in onDestroy.
	 */
	private TimeCount time;

	private CustomeProgressDialog pd;

	public String phone, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.inject(this);
		// 60000 ms in total with a 1000 ms interval gives about one tick per second for one
		// minute.
		time = new TimeCount(60000, 1000);
	}

	@OnClick(R.id.login_back)
	void back() {
		// Sets the inherited tag to 3 before closing, the same value the successful-login path
		// sets.
		tag = 3;
		finish();
	}

	@OnClick(R.id.login_commit)
	public void commit() {
		phone = mPhone.getText().toString();
		code = mCode.getText().toString();
		// Both fields must be non-empty, but TextUtils.isEmpty only checks for null or zero
		// length, so input made only of spaces still passes.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
			ToastUtil.ToastBottow(this, "不能为空白提交！");
		} else {
			accessServer(Constant.code_login);
			pd = CustomeProgressDialog.show(this, "登录中...");
		}
	}

	@OnClick(R.id.login_get_sms)
	public void getSms() {
		phone = mPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.ToastBottow(this, "号码不能为空！");
		} else {
			accessServer(Constant.code_sms);
			pd = CustomeProgressDialog.show(this, "获取验证码...");
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		// The SMS request sends only the phone number. Any other interface number falls through to
		// the login body, with user type "1", the SMS code and the device id.
		if (interfaceNo == Constant.code_sms) {
			map.put("UserMobile", phone);
		} else {
			map.put("UserMobile", phone);
			map.put("Usertype", "1");
			map.put("Smscode", code);
			map.put("Uuid", Utils.getDeviceId(this));
		}
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		// Dismisses the dialog shown by commit or getSms before checking which request answered.
		pd.dismiss();
		if (interfaceNo == Constant.code_sms) {
			BaseResponse response = JSON.parseObject(obj.toString(),
					BaseResponse.class);
			// A status of 1 counts as success; any other value shows a failure toast.
			if (response.status == 1) {
				setSMS();
			} else {
				ToastUtil.ToastBottow(this, "短信发送失败");
			}
		} else if (interfaceNo == Constant.code_login) {
			LoginResponse response = JSON.parseObject(obj.toString(),
					LoginResponse.class);
			if (response.status == 1) {
				AppInfo.saveId(response.userid);
				tag = 3;
				finish();
			} else {
				ToastUtil.ToastBottow(this, "登录失败");
			}
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		pd.dismiss();
	}

	@Override
	protected void onDestroy() {
		time.cancel();
		super.onDestroy();
	}

	/**
	 * Blocks further SMS requests until TimeCount.onFinish makes the button clickable again.
	 */
	public void setSMS() {
		btnSms.setClickable(false);
		btnSms.setBackgroundResource(R.drawable.btn_order_off);
		ToastUtil.ToastBottow(this, "短信已发送，注意查收");
		time.start();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			btnSms.setText("重新获取");
			btnSms.setClickable(true);
			btnSms.setBackgroundResource(R.drawable.btn_login);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division truncates, so with 59999 ms left the label shows 59 seconds.
			btnSms.setText("等待获取（" + millisUntilFinished / 1000 + "秒）");
		}
	}
}
