/*
 * Discovery screen that sends the user to ListActivity with extras choosing what it lists.
 * ButterKnife.inject binds edit, mLin and the @OnClick handlers before the header is resized and
 * the title set; initview then fills the MyGridView from FindKindAdapter. Each path (grid item,
 * two picture banners, three kind buttons, search) stores a new Intent in the shared intent field
 * and passes it to startIntent. Search sends SearchKey, kind buttons send kind 0, 1 or 2, and
 * category paths send ServiceType, name and kind 1. The server callbacks are empty, so no request
 * is made here.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.adapter.FindKindAdapter;
import com.bridalin.callserviceclient.view.MyGridView;
import com.obvinia.multiphotopicker.util.ToastUtil;

/**
 * 发现
 */
public class FindActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	@InjectView(R.id.find_edit_text)
	EditText edit;
	@InjectView(R.id.find_lin)
	LinearLayout mLin;
	private FindKindAdapter adapter;
	private MyGridView mGridView;
	Intent intent = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		// Must follow setContentView so the bound ids exist, and precede Utils.setView, which
		// reads mLin; for example a width of 720 gives 720 / 186 * 2 * 319 ≈ 2469.7, cast to 2469.
		ButterKnife.inject(this);
		// Height is scaled from screen width; the cast comes last, so it grows with the width.
		Utils.setView(mLin, 0,
				(int) (Utils.getWidth(FindActivity.this) / 186.0F * 2.0F * 319));
		setTitleAndBackListener("", this);
		initview();
	}

	public void initview() {
		TextView title = (TextView) findViewById(R.id.title_back_title);
		title.setVisibility(View.VISIBLE);
		title.setText("发现");
		// Finds the same view already bound to edit; its editor listener returns false, so the
		// keyboard action is not consumed and default handling continues.
		EditText text = (EditText) findViewById(R.id.find_edit_text);
		mGridView = (MyGridView) findViewById(R.id.find_gridview);
		adapter = new FindKindAdapter(this);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The item's text is used twice: looked up by Utils.getServiceType for the
				// ServiceType id, and sent as the display name.
				startKind(Utils.getServiceType(adapter.getItem(arg2)),
						adapter.getItem(arg2));
			}
		});
		text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				return false;
			}
		});
		// Default target; each handler replaces it with a new intent.
		intent = new Intent(this, ListActivity.class);
	}

	@Override
	public void accessServer(int interfaceNo) {
	}

	@Override
	public void onReceiveData(int interfaceNo, Object data) {
	}

	@Override
	public void overTime(int interfaceNo) {

	}

	@OnClick({ R.id.first_pic, R.id.second_pic })
	void xianshi(View v) {
		// Any view other than first_pic is treated as the second banner; the injector binds only
		// these two ids here.
		if (v.getId() == R.id.first_pic) {
			startKind(Utils.getServiceType("按摩/足浴"), "按摩/足浴");
		} else {
			startKind(Utils.getServiceType("美甲/美足"), "美甲/美足");
		}
	}

	@OnClick(R.id.find_search)
	void startrusult() {
		// An empty box shows a toast and starts nothing; text of only spaces counts as non-empty
		// and is sent unchanged.
		if (!TextUtils.isEmpty(edit.getText().toString())) {
			intent = new Intent(FindActivity.this, ListActivity.class);
			intent.putExtra("SearchKey", edit.getText().toString());
			startIntent(intent);
		} else {
			ToastUtil.ToastBottow(this, "请输入文字");
		}
	}

	/**
	 * A fresh intent, so no SearchKey or ServiceType of an earlier search or category goes along.
	 */
	@OnClick({ R.id.good, R.id.service, R.id.stor })
	void startResult(View v) {
		intent = new Intent(FindActivity.this, ListActivity.class);
		// An id matching none of the three leaves kind unset, and the intent is still started.
		if (v.getId() == R.id.good) {
			intent.putExtra("kind", 0);
		} else if (v.getId() == R.id.service) {
			intent.putExtra("kind", 1);
		} else if (v.getId() == R.id.stor) {
			intent.putExtra("kind", 2);
		}
		startIntent(intent);
	}

	void startKind(int id, String name) {
		intent = new Intent(FindActivity.this, ListActivity.class);
		intent.putExtra("ServiceType", id);
		intent.putExtra("name", name);
		// Category picks always send kind 1, the same value the service button sends.
		intent.putExtra("kind", 1);
		startIntent(intent);
	}
}
