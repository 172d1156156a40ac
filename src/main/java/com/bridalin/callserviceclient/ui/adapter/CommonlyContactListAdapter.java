/*
 * Shows contacts as item_mcommonly_contact rows: getView fills the name, tel and address views
 * from the ContactModel at that position and reuses a recycled row when one is passed in. A null
 * list shows no rows.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.ContactModel;

import java.util.List;

/**
 * Contact rows: name, phone and address.
 */
public class CommonlyContactListAdapter extends BaseAdapter {
	Context context;
	List<ContactModel> list;

	public CommonlyContactListAdapter(Context context, List<ContactModel> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public ContactModel getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are all 0, so click handlers should read the contact through getItem.
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		if (v == null) {
			v = View.inflate(context, R.layout.item_mcommonly_contact, null);
		}
		// All three views are set on every call, so a recycled row never keeps an earlier
		// contact's text.
		ContactModel cm = getItem(position);
		((TextView) v.findViewById(R.id.tv_name)).setText(cm.getCustname());
		((TextView) v.findViewById(R.id.tv_tel)).setText(cm.getCusttel());
		((TextView) v.findViewById(R.id.tv_address)).setText(cm.getCustaddress());
		return v;
	}
}
