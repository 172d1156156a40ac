/*
 * Lists the user's collected shops: onCreate shows the progress indicator and sends the
 * collect-list request with the stored user id. onReceiveData hides the indicator, checks the JSON
 * status and fills the list through a ListShAdapter. A timeout hides the indicator and shows a
 * network message.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.ShopModel;
import com.bridalin.callserviceclient.json.util.PublicFuntion;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.ui.adapter.ListShAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏: the user's collected shops from interface 17.
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener, AccessServerInterface {
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect);
		setTitleAndBackListener("我的收藏", this);
		mListView = (ListView) findViewById(R.id.list_view);
		show();
		accessServer(Constant.code_collect_list);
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
		// The stored id is sent as text; SettingActivity stores 0 on log out.
		map.put("UserId", AppInfo.getId() + "");
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		try {
			JSONObject jo = new JSONObject(obj.toString());
			// getValueByKey returns the status as text, so a numeric 1 in the JSON matches "1"; a
			// missing status gives null and ends at the no-collection toast.
			if ("1".equals(PublicFuntion.getValueByKey(jo, "status"))) {
				// CallInfo comes back as JSON text and is parsed again by fastjson into ShopModel
				// objects.
				List<ShopModel> list = JSON.parseArray(PublicFuntion.getValueByKeys(jo, "CallInfo"), ShopModel.class);
				mListView.setAdapter(new ListShAdapter(this, list));
			} else {
				ToastUtil.ToastBottow(this, "还没有收藏");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		dimisss();
		ToastUtil.ToastBottow(this, "没找网络啦，木木嗒");
	}
}
