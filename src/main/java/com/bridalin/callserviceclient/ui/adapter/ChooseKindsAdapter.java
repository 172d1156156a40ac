/*
 * Feeds a list of area names: each row is an item_ck view, inflated once and then reused, with its
 * title set to the area's distMaintenancename.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.AreaModel;

import java.util.List;

/**
 * Area names of the chosen district.
 */
public class ChooseKindsAdapter extends BaseAdapter {
	Context context;
	List<AreaModel> list;

	public ChooseKindsAdapter(Context context, List<AreaModel> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is the row count.
		return list.size();
	}

	@Override
	public AreaModel getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so callers go by position or use getItem.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if (view == null) {
			// A recycled row skips the inflate and only gets new text.
			view = View.inflate(context, R.layout.item_ck, null);
		}
		TextView title = (TextView) view.findViewById(R.id.item_ck_title);
		title.setText(list.get(position).distMaintenancename);
		return view;
	}
}
