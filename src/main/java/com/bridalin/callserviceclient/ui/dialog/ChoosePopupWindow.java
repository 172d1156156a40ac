/*
 * Drop-down area picker with two linked lists. The left list shows each AreaResponse, and the
 * right list shows the area entries of whichever left row was last tapped, starting with the
 * first. Picking a right-hand row sends its id and name to the onStringC callback and closes the
 * window. The right adapter and the click handlers share the single area list, which is refilled
 * in place rather than replaced.
 */
package com.bridalin.callserviceclient.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.AreaModel;
import com.bridalin.callserviceclient.json.response.AreaResponse;
import com.bridalin.callserviceclient.ui.adapter.ChooseKindAdapter;
import com.bridalin.callserviceclient.ui.adapter.ChooseKindsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopupWindow {
	PopupWindow popu;
	View view;
	Context context;
	List<AreaResponse> list;
	private ChooseKindAdapter adapter1;
	private ChooseKindsAdapter adapter2;
	onStringC c;
	/**
	 * Backing list of the right adapter. It must stay the same instance, since adapter2 is built
	 * on it and is only told to redraw.
	 */
	public List<AreaModel> area = new ArrayList<AreaModel>();

	public ChoosePopupWindow(Context context, List<AreaResponse> list, onStringC c) {
		this.context = context;
		view = View.inflate(context, R.layout.layout_popu, null);
		this.list = list;
		this.c = c;
		initView();
		popu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		initView();
	}

	public void show(View parent) {
		popu.showAsDropDown(parent);
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		popu.update();
	}

	public void dismiss() {
		if (popu != null && popu.isShowing()) {
			popu.dismiss();
		}
	}

	public void initView() {
		ListView mlistview1 = (ListView) view.findViewById(R.id.layout_popu_list1);
		ListView mlistview2 = (ListView) view.findViewById(R.id.layout_popu_list2);
		adapter1 = new ChooseKindAdapter(context, list);
		mlistview1.setAdapter(adapter1);
		// On an empty list the right side starts empty instead of failing on get(0).
		if (list.size() > 0) {
			area.clear();
			area.addAll(list.get(0).area);
		}
		adapter2 = new ChooseKindsAdapter(context, area);
		mlistview2.setAdapter(adapter2);
		mlistview1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Clearing and refilling the shared list, then notifying adapter2, swaps the right
				// column to the tapped row's areas without building a new adapter.
				area.clear();
				area.addAll(adapter1.getItem(position).area);
				for (int i = 0; i < area.size(); i++) {
					Log.e("name", area.get(i).distMaintenancename);
				}
				adapter1.setPostion(position);
				adapter2.notifyDataSetChanged();
			}
		});
		mlistview2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Reads from area, so the position matches the row currently shown on the right.
				c.back(area.get(position).id, area.get(position).distMaintenancename);
				dismiss();
			}
		});
	}

	public interface onStringC {
		public void back(int id, String string);
	}
}
