/*
 * Form for adding or editing a contact's name, phone and address, then sending it to the server.
 * onCreate reads the "type" extra; when it is "1" the Id and the three fields are prefilled from
 * the intent, otherwise the form starts empty and no Id is sent. Tapping commit checks the fields,
 * shows a progress indicator and calls accessServer, which builds the request map and hands it to
 * mjsonFactory with this activity as callback. onReceiveData or overTime then hides the indicator;
 * on status 1 the activity sets result code 14 and finishes.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.response.BaseResponse;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditContactActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface {
	private EditText etAddress;
	private EditText etName;
	private EditText etTel;
	private TextView tvCommit;
	/**
	 * Compared with "1" in both onCreate and accessServer to choose between editing an existing
	 * contact (Id sent) and adding one.
	 */
	private String type = "";// 1表示编辑
	/**
	 * Record id of the contact being edited; filled and sent only when type is "1".
	 */
	private String Id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_contact);
		setTitleAndBackListener("编辑联系人", this);
		initView();
		// Read after initView because the prefill below writes into the EditTexts that initView
		// finds.
		type = getIntent().getStringExtra("type");
		if (type.equals("1")) {
			Id = getIntent().getStringExtra("Id");
			etAddress.setText(getIntent().getStringExtra("address"));
			etTel.setText(getIntent().getStringExtra("tel"));
			etName.setText(getIntent().getStringExtra("name"));
		}
	}

	private void initView() {
		etAddress = (EditText) findViewById(R.id.et_address);
		etName = (EditText) findViewById(R.id.et_name);
		etTel = (EditText) findViewById(R.id.et_tel);
		tvCommit = (TextView) findViewById(R.id.order_commit_order);
		tvCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.order_commit_order:
			// Checks run in name, tel, address order and stop at the first empty one, so only one
			// toast shows; with both name and tel empty, only the name prompt appears.
			if (TextUtils.isEmpty(etName.getText().toString())) {
				ToastUtil.ToastBottow(context, "请输入联系人");
				return;
			} else if (TextUtils.isEmpty(etTel.getText().toString())) {
				ToastUtil.ToastBottow(context, "请输入联系电话");
				return;
			} else if (TextUtils.isEmpty(etAddress.getText().toString())) {
				ToastUtil.ToastBottow(context, "请输入我的位置");
				return;
			}
			// The indicator shown here is hidden by dimisss in both onReceiveData and overTime.
			show();
			accessServer(Constant.code_edit_person);
			break;
		default:
			break;
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> data = new HashMap<String, String>();
		if (interfaceNo == Constant.code_edit_person) {
			// Concatenating with "" turns the id into its string form for the string map.
			data.put("UserId", AppInfo.getId() + "");
			if (type.equals("1")) {
				data.put("Id", Id);
			}
			data.put("Custname", etName.getText().toString());
			data.put("Custtel", etTel.getText().toString());
			data.put("Custaddress", etAddress.getText().toString());
		}
		// Runs for any interface number; for one other than code_edit_person the map stays empty.
		mjsonFactory.getSend(interfaceNo, EditContactActivity.this, data);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object data) {
		dimisss();
		if (interfaceNo == Constant.code_edit_person) {
			BaseResponse resq = JSON.parseObject(data.toString(),
					BaseResponse.class);
			// Status 1 is the only success; result code 14 is what the calling activity receives
			// before this one finishes.
			if (resq.status == 1) {
				ToastUtil.ToastCenter(context, "编辑成功！");
				setResult(14);
				finish();
			} else {
				ToastUtil.ToastCenter(context, "失败，请重新编辑！");
			}
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		// Hides the indicator on timeout as well, so it does not stay on screen.
		dimisss();
		ToastUtil.ToastBottow(EditContactActivity.this, "没找网络啦，木木嗒");
	}
}
