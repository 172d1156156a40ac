/*
 * Shows the user's service codes: onCreate shows the progress indicator and sends the
 * Constant.code_juan_list request with the stored user id. The reply is mapped onto
 * ServiceResponse and, when it succeeds, its CallInfo list fills a ListSAdapter.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.response.ServiceResponse;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.ui.adapter.ListSAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包: the user's service codes from interface 20.
 */
public class MyPurseWalletActivity extends BaseActivity implements View.OnClickListener, AccessServerInterface {
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse_wallet);
		setTitleAndBackListener("我的钱包", this);
		mListView = (ListView) findViewById(R.id.list_view);
		show();
		accessServer(Constant.code_juan_list);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			onBackPressed();
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("UserId", AppInfo.getId() + "");
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		// fastjson fills status and CallInfo by matching the JSON keys to the field names.
		ServiceResponse response = JSON.parseObject(obj.toString(), ServiceResponse.class);
		// Both checks are needed: a status of 1 with no CallInfo key would leave the list null, so
		// that case also ends at the toast.
		if (response.status == 1 && response.CallInfo != null) {
			mListView.setAdapter(new ListSAdapter(this, response.CallInfo));
		} else {
			ToastUtil.ToastBottow(this, "还没有服务码");
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		dimisss();
		ToastUtil.ToastBottow(this, "没找网络啦，木木嗒");
	}
}
