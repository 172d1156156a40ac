/*
 * Supplies a fixed set of six sort options to a grid or list. Each option is a label, a numeric id
 * and an icon, held in three parallel arrays indexed by position. getView fills a reusable cell
 * with the icon and label for that position.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;

public class ZhinengAdapter extends BaseAdapter{
String[] name={"智能排序","人气最高","评价最好","人均最低","人均最高","最新发布"};
/**
 * Ids line up with the labels by index, so position 0 reports 24 and position 5 reports 29. All
 * three arrays must keep the same length, because getCount reads only name.
 */
int[] id={24,25,26,27,28,29};
int[] drawable={R.drawable.btn_order_by_intelligence,R.drawable.btn_order_by_popularity,R.drawable.btn_order_by_evaluation,
		R.drawable.btn_order_by_per_capita,R.drawable.btn_order_by_per_capita_1,R.drawable.btn_order_by_new};
Context context;
	public ZhinengAdapter(Context context) {
		this.context=context;
	}
	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public String getItem(int position) {
		return name[position];
	}

	@Override
	public long getItemId(int position) {
		return id[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=View.inflate(context,R.layout.item_findkind, null);
		}
		ImageView img=(ImageView) convertView.findViewById(R.id.item_findkind_img);
		img.setImageResource(drawable[position]);
		TextView title=(TextView) convertView.findViewById(R.id.item_findkind_title);
		title.setText(name[position]);
		return convertView;
	}
	
}
