/*
 * Shows a drop-down panel holding two grids, one backed by FindKindAdapter and one by CMsgAdapter.
 * Tapping a cell in either grid hands that cell's string to the caller's onCmsglistener and closes
 * the panel. The view is inflated and wired in the constructor before the PopupWindow exists. That
 * order works because popu is only read inside click handlers, which run after construction.
 */
package com.bridalin.callserviceclient.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.adapter.CMsgAdapter;
import com.bridalin.callserviceclient.ui.adapter.FindKindAdapter;
import com.bridalin.callserviceclient.view.MyGridView;

public class CMsgPopup {
	Context context;
	private PopupWindow popu;
	View view;
	onCmsglistener listener;
	private FindKindAdapter adapter;
	private CMsgAdapter adapter1;

	public CMsgPopup(Context context, onCmsglistener l) {
		this.context = context;
		this.listener = l;
		view = View.inflate(context, R.layout.layotu_c_msg, null);
		initview();
		popu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// The transparent background keeps the inflated layout's own look while still giving the
		// window a background drawable.
		popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	public void initview() {
		MyGridView gv1 = (MyGridView) view.findViewById(R.id.find_gridview1);
		MyGridView gv2 = (MyGridView) view.findViewById(R.id.find_gridview2);
		adapter = new FindKindAdapter(context);
		adapter1 = new CMsgAdapter(context);
		gv1.setAdapter(adapter);
		gv2.setAdapter(adapter1);
		gv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.back(adapter.getItem(position));
				popu.dismiss();
			}
		});
		gv2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.back(adapter1.getItem(position));
				popu.dismiss();
			}
		});
	}

	public void show(View parent) {
		// Focus and outside-touch flags are set after the window is already showing, so update()
		// is needed for them to take effect now rather than on the next show.
		popu.showAsDropDown(parent);
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		popu.update();
	}

	public interface onCmsglistener {
		public void back(String string);
	}
}
