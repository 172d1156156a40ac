/*
 * Feeds an AdapterView six fixed category cells and pairs each name with the drawable at the same
 * index. getCount follows the length of name, so drawable must hold at least as many entries. Each
 * cell shows only its image, set as a background and sized from the screen width; the title text
 * is filled in but hidden.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.util.Utils;

public class CMsgAdapter extends BaseAdapter{

	public Context context;
	
	public CMsgAdapter(Context context) {
		super();
		this.context = context;
	}

	public String[] name = {
			"纹身",
			"针灸",
			"SPA",
			"刮痧",
			"火罐",
			"其他",
	
	};
	
	public int[] drawable ={
			R.drawable.img_x7,
			R.drawable.img_x8,
			R.drawable.img_x9,
			R.drawable.img_x10,
			R.drawable.img_x11,
			R.drawable.img_x12,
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
		img.setBackgroundResource(drawable[position]);
		ViewGroup.LayoutParams p = img.getLayoutParams();
		// The context is cast to Activity, so it must be one. The cell is a third of the reported
		// width with height kept at 92/214 of that: for example 360 gives a width of 120 and a
		// height of 51 (120*92/214 ≈ 51.6, truncated).
		int width = Utils.getWidth((Activity)context)/3;
		p.width = width;
		p.height = (int) (width*92f/214f);
		TextView title = (TextView) v.findViewById(R.id.item_findkind_title);
		title.setVisibility(View.GONE);
		title.setText(name[position]);
		return v;
	}

}
