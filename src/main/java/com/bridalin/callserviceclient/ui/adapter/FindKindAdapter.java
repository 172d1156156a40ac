/*
 * Feeds an AdapterView six fixed category cells, pairing each entry of name with the drawable at
 * the same index and showing both the image and the title. getCount follows the length of name, so
 * drawable must hold at least as many entries.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;

public class FindKindAdapter extends BaseAdapter{

	public Context context;
	
	public FindKindAdapter(Context context) {
		super();
		this.context = context;
	}

	public String[] name = {
			"按摩/足浴",
			"美甲/美足",
			"美发/造型",
			"美容/护肤",
			"美妆",
			"美睫",
	
	};
	
	public int[] drawable ={
			R.drawable.btn_massage_1,
			R.drawable.btn_massage_2,
			R.drawable.btn_massage_3,
			R.drawable.btn_massage_4,
			R.drawable.btn_massage_5,
			R.drawable.btn_massage_6,
	};
	
	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public String getItem(int arg0) {
		return name[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		if(v == null){
			v = View.inflate(context, R.layout.item_findkind, null);
		}
		ImageView img = (ImageView) v.findViewById(R.id.item_findkind_img);
		// The drawable is set as the image content, so the view keeps the size its layout gives
		// it.
		img.setImageResource(drawable[position]);
		TextView title = (TextView) v.findViewById(R.id.item_findkind_title);
		title.setText(name[position]);
		return v;
	}

}
