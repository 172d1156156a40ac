/*
 * Shows the join-cooperation menu, whose two entries both open CooperationMerchantActivity and
 * differ only in the int extra "type": 0 for join_cooperation_merchant and 1 for
 * join_cooperation_operate; the title's back button closes the screen.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.ui.activity.CooperationMerchantActivity;

/**
 * 加盟合作
 * 
 * @ClassName: JoinCooperationActivity
 */
public class JoinCooperationActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_cooperation);
		setTitleAndBackListener("加盟合作", this);
		initView();
	}

	private void initView() {
		findViewById(R.id.join_cooperation_merchant).setOnClickListener(this);//合作商家
		findViewById(R.id.join_cooperation_operate).setOnClickListener(this);//运营合作
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// type starts at 0, but each entry case sets it explicitly before putting it in the
		// intent; the back case uses neither intent nor type.
		int type = 0;
		switch (v.getId()) {
		case R.id.title_back:
			this.onBackPressed();
			break;
		case R.id.join_cooperation_merchant:	
			type = 0;
			intent = new Intent(this,CooperationMerchantActivity.class);
			intent.putExtra("type", type);
			startActivity(intent);
			break;
		case R.id.join_cooperation_operate:	
			type = 1;
			intent = new Intent(this,CooperationMerchantActivity.class);
			intent.putExtra("type", type);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
