/*
 * Shows the current user's common contacts in a pull-to-refresh list. Each refresh, including the
 * one started in setListViewType, shows the loading dialog and requests code_person_list with the
 * user id; onReceiveData ends the refresh and, on status 1, builds the adapter from the returned
 * contacts. The add button opens EditContactActivity with type "2", and tapping a row opens it
 * with type "1" plus that contact's fields. A result code of 14 from that screen triggers another
 * refresh.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.ContactModel;
import com.bridalin.callserviceclient.json.response.ContactResponse;
import com.bridalin.callserviceclient.ui.adapter.CommonlyContactListAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * 常用联系人
 * 
 */
public class CommonlyContactActivity extends BaseActivity implements View.OnClickListener,ZrcListView.OnItemClickListener,AccessServerInterface{

	private CommonlyContactListAdapter adapter;

	private ZrcListView listView;

	/**
	 * Replaced on every successful load; onItemClick reads rows from it by position.
	 */
	private List<ContactModel> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commonly_contact);
		setTitleAndBackListener("常用联系人\t", this);
		initView();
		setListViewType();
	}

    void setListViewType() {
        // 设置下拉刷新样式
        SimpleHeader header = new SimpleHeader(this);
        // ARGB colors: 0xffa2a2a2 is opaque grey text, 0xfffd874f an opaque orange spinner.
        header.setTextColor(0xffa2a2a2);
        header.setCircleColor(0xfffd874f);
        listView.setHeadable(header);	
        // 设置加载更多样式
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xfffd874f);
        listView.setFootable(footer);

        // 设置列表项出现动画
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        // 下拉刷新监听器
        listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
            @Override
            public void onStart() {
            	 show();
            	 accessServer(Constant.code_person_list);
               
            }
        });
        // 加载更多监听器
        listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
            // The load-more listener does nothing, so all contacts come from the one request.
            @Override
            public void onStart() {
            }
        });

        //主动刷新
        listView.refresh(); 
    }
	private void initView() {
		ImageView imgNew = (ImageView) findViewById(R.id.title_more);
		imgNew.setImageResource(R.drawable.btn_add);
		imgNew.setVisibility(View.VISIBLE);
		imgNew.setOnClickListener(this);
		listView = (ZrcListView) findViewById(R.id.commonly_contact_list);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.title_more:
			Intent intent = new Intent(this, EditContactActivity.class);
			intent.putExtra("type", "2");
			startLogin(intent, 1);
			break;

		default:
			break;
		}
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		if (interfaceNo == Constant.code_person_list) {
			// The user id is sent as text under "UserId".
			map.put("UserId",AppInfo.getId()+"");
		}
		mjsonFactory.getSend(interfaceNo, this, map);
	
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		// The refresh is ended before the status check so the spinner stops for failed responses
		// too.
		listView.setRefreshSuccess();
		if (interfaceNo == Constant.code_person_list) {
			ContactResponse response = JSON.parseObject(obj.toString(),ContactResponse.class);
			if (response.status == 1) {
				list = response.CallInfo;
				// A new adapter is built on each load instead of updating the old one.
				adapter = new CommonlyContactListAdapter(getApplicationContext(), list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
			} else {
				ToastUtil.ToastBottow(this, response.err_msg);
			}
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		dimisss();
		listView.setRefreshFail();
		ToastUtil.ToastBottow(this, "没找网络啦，木木嗒");
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position,long id) {
		Intent intent = new Intent(this, EditContactActivity.class);
		intent.putExtra("type", "1");
		// Empty or null fields are sent as "" so the edit screen never gets a null extra.
		intent.putExtra("Id", TextUtils.isEmpty(list.get(position).getId()) ? "": list.get(position).getId());
		intent.putExtra("name", TextUtils.isEmpty(list.get(position).getCustname()) ? "": list.get(position).getCustname());
		intent.putExtra("tel", TextUtils.isEmpty(list.get(position).getCusttel()) ? "": list.get(position).getCusttel());
		intent.putExtra("address", TextUtils.isEmpty(list.get(position).getCustaddress()) ? "": list.get(position).getCustaddress());
		startLogin(intent, 1);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 14 is the result code the edit screen returns when the list should be reloaded.
		if (resultCode == 14) {
			ToastUtil.ToastBottow(context, "刷新");
			listView.refresh();
		}
	}
}
