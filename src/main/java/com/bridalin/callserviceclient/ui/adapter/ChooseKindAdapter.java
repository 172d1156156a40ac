/*
 * Lists the site_name of each AreaResponse and highlights one selected row. setPostion stores the
 * selected index and asks for a redraw, and getView paints that row white and every other row
 * light grey. The list is kept as passed, so changes the caller makes appear after
 * notifyDataSetChanged.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.response.AreaResponse;

import java.util.List;

public class ChooseKindAdapter extends BaseAdapter{

	Context context;
	List<AreaResponse> list;
	
	public ChooseKindAdapter(Context context, List<AreaResponse> list) {
		super();
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Index of the selected row. It starts at 0, so the first row is highlighted until setPostion
	 * is called, and an index outside the list highlights no row.
	 */
	public int postion = 0;
	
	public void setPostion(int postion){
		this.postion = postion;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public AreaResponse getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if(view == null){
			view = View.inflate(context, R.layout.item_ck, null);
		}
		TextView title = (TextView) view.findViewById(R.id.item_ck_title);
			// Both branches set a background so that a recycled view never keeps the highlight of
			// the row it showed before.
			if(position == postion){
				title.setBackgroundColor(context.getResources().getColor(R.color.white));
			}else{
				title.setBackgroundColor(Color.parseColor("#e1e1e1"));
			}
			title.setText(list.get(position).site_name);
		
		return view;
	}

}
