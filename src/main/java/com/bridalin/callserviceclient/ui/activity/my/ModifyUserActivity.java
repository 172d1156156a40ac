/*
 * Edits one profile text of the cached user: the nickname when the "type" extra is 0, otherwise
 * the personal signature. onCreate fills the text field from AppInfo's user. commit copies
 * non-empty input into content and sends it through accessServer and modify. onReceiveData writes
 * content back into the cached user through setDate, but only when the server reports status 1.
 * type and content are the state shared by the request builder and the cache update.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.os.Bundle;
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
import com.bridalin.callserviceclient.json.model.User;
import com.bridalin.callserviceclient.json.response.BaseResponse;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyUserActivity extends BaseActivity implements AccessServerInterface {
	@InjectView(R.id.modify_user_info)
	EditText mText;
	@InjectView(R.id.title_text)
	TextView title;
	public String content;

	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_user);
		ButterKnife.inject(this);
		// A missing extra defaults to 0, which selects nickname editing.
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			// If Utils.getString of the stored nickname yields an empty string, the field is
			// cleared; otherwise it shows the raw nickname.
			mText.setText("".equals(Utils.getString(AppInfo.getUser().nickname)) ? "" : AppInfo.getUser().nickname);
			title.setText("昵称");
		} else {
			mText.setText("".equals(Utils.getString(AppInfo.getUser().sign_name)) ? "" : AppInfo.getUser().sign_name);
			// Only signature mode allows up to five lines.
			mText.setMaxLines(5);
			title.setText("个性签名");
		}
	}

	@OnClick(R.id.title_back)
	void back() {
		onBackPressed();
	}

	@OnClick(R.id.modify_user_commit)
	void commit() {
		// Empty input is ignored silently, with no request and no message.
		if (!TextUtils.isEmpty(mText.getText().toString())) {
			content = mText.getText().toString();
			show();
			accessServer(Constant.code_amend_user);
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		switch (interfaceNo) {
		case Constant.code_amend_user:

			// Only the amend-user interface gets a filled map; any other number sends an empty
			// one.
			map = modify();
			break;

		default:
			break;
		}
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		if (interfaceNo == Constant.code_amend_user) {
			BaseResponse b = JSON.parseObject(obj.toString(), BaseResponse.class);
			if (b.status == 1) {
				setDate();
				ToastUtil.ToastBottow(this, "修改成功");
			} else {
				ToastUtil.ToastBottow(this, "修改失败");
			}
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		dimisss();
		ToastUtil.ToastBottow(this, "请求失败！");
	}

	public void setDate() {
		User u = AppInfo.getUser();
		if (type == 0) {
			// commit sets content before the request, so on success the new text replaces the
			// cached value.
			u.nickname =content == null ? u.nickname: content;
		} else {
			u.sign_name = content==null ? u.sign_name : content;
		}
		AppInfo.saveUser(u);
	}

	public Map<String, String> modify() {
		Map<String, String> map = new HashMap<String, String>();
		// Userid is the stored id as a string, and the edited field is added only when content is
		// non-empty.
		map.put("Usertype", "1");
		map.put("Userid", AppInfo.getId() + "");
		if (type == 0) {
			if(!TextUtils.isEmpty(content)){
				map.put("Nickname", content);
			}
		} else {
			if(!TextUtils.isEmpty(content)){
				map.put("Sign_name", content);
			}
		}
		return map;
	}
}
