/*
 * Drop-down panel showing the ZhinengAdapter grid. Tapping a cell reports that cell's label and id
 * to the onitemclick callback and closes the panel.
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
import com.bridalin.callserviceclient.ui.adapter.ZhinengAdapter;
import com.bridalin.callserviceclient.view.MyGridView;

public class ZhinengPopup {
	Context context;
	private PopupWindow popu;
	View view;
	onitemclick click;
	private ZhinengAdapter adapter;

	public ZhinengPopup(Context context, onitemclick click) {
		this.context = context;
		this.click = click;
		view = View.inflate(context, R.layout.layout_zhineng, null);
		initview();
		popu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	public void initview() {
		MyGridView gv = (MyGridView) view.findViewById(R.id.find_gridview1);
		adapter = new ZhinengAdapter(context);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The long item id is cast to int, which loses nothing because ZhinengAdapter's
				// ids run from 24 to 29. For example, position 2 reports its label with id 26.
				click.back(adapter.getItem(position), (int) adapter.getItemId(position));
				popu.dismiss();
			}
		});
	}

	public void show(View parent) {
		// update() applies the focus and outside-touch settings to the window that is already
		// showing.
		popu.showAsDropDown(parent);
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		popu.update();
	}

	public interface onitemclick {
		public void back(String string, int id);
	}
}
