/*
 * Shows the hot cities as item_hot_city rows, with each row's title set from its CityModel's
 * site_name; a null list shows no rows.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.CityModel;

import java.util.List;

/**
 * Hot city names.
 */
public class CityHotAdapter extends BaseAdapter {
	Context context;
	List<CityModel> list;

	public CityHotAdapter(Context context, List<CityModel> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be set before the data arrives.
		return list == null ? 0 : list.size();
	}

	@Override
	public CityModel getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		if (v == null) {
			// A recycled row is reused as given and only gets new text.
			v = View.inflate(context, R.layout.item_hot_city, null);
		}
		TextView title = (TextView) v.findViewById(R.id.item_hot_city_title);
		title.setText(getItem(position).site_name);
		return v;
	}
}
