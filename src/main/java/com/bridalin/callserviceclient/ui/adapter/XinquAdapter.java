/*
 * Offers twelve fixed interest categories as selectable tiles. setList fills the model list in the
 * constructor, and getView draws each tile with its drawable plus a dark translucent overlay when
 * is_choose is set. getName and isSan read the selection back. The selection changes when callers
 * set is_choose on items from getItem, after which the view needs notifyDataSetChanged to redraw.
 * The constructor casts the context to Activity to read the width, so it must be one.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class XinquAdapter extends BaseAdapter{

	public Context context;

	int width;
	
	public XinquAdapter(Context context) {
		super();
		this.context = context;
		// Field initializers run before the constructor body, so list already exists when setList
		// adds to it.
		setList();
		width = Utils.getWidth((Activity)context);
	}

	List<model> list = new ArrayList<XinquAdapter.model>();
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public model getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup arg2) {
		if(v == null){
			v = View.inflate(context, R.layout.item_xinqu, null);
		}
		RelativeLayout rela = (RelativeLayout) v.findViewById(R.id.item_xingqu_rela);
		ViewGroup.LayoutParams p = rela.getLayoutParams();
		// Row height is the width divided by 6.903226: a width of 1080 gives 156 (≈156.45,
		// truncated).
		p.height = (int) (width/6.903226f);
		rela.setLayoutParams(p);
		ImageView img = (ImageView) v.findViewById(R.id.item_xingqu_img);
		img.setImageResource(list.get(position).drawable);
		TextView choose = (TextView) v.findViewById(R.id.item_xingqu_choose);
		if(list.get(position).is_choose){
			// #55000000 is partly transparent black, while #00000000 is fully transparent, so
			// unselected tiles show their image unchanged.
			choose.setBackgroundColor(Color.parseColor("#55000000"));
		}else{
			choose.setBackgroundColor(Color.parseColor("#00000000"));
		}
		return v;
	}
	
	public void setList() {
		list.add(newModel("按摩/足浴", R.drawable.img_x1));
		list.add(newModel("美甲/美足", R.drawable.img_x2));
		list.add(newModel("美发/造型", R.drawable.img_x3));
		list.add(newModel("美容/护肤", R.drawable.img_x4));
		list.add(newModel("美妆", R.drawable.img_x5));
		list.add(newModel("美睫", R.drawable.img_x6));
		list.add(newModel("纹身", R.drawable.img_x7));
		list.add(newModel("针灸", R.drawable.img_x8));
		list.add(newModel("SPA", R.drawable.img_x9));
		list.add(newModel("刮痧", R.drawable.img_x10));
		list.add(newModel("火罐", R.drawable.img_x11));
		list.add(newModel("其他", R.drawable.img_x12));
	}
	
	public model newModel(String name,int drawable){
		model m = new model();
		m.name = name;
		m.drawable = drawable;
		return m;
	}
	
	/**
	 * Joins the names of chosen items in list order with commas. Choosing the first and seventh
	 * items gives "按摩/足浴,纹身"; choosing nothing gives "".
	 */
	public String getName(){
		StringBuffer str = new StringBuffer();
		for(int i=0;i<list.size();i++){
			if(list.get(i).is_choose){
				if(TextUtils.isEmpty(str.toString())){
					str.append(list.get(i).name);
				}else{
					str.append("," + list.get(i).name);
				}
			}
		}
		return str.toString();
	}
	
	/**
	 * Returns true while fewer than three items are chosen: 2 chosen gives true, and 3 or more
	 * give false.
	 */
	public boolean isSan(){
		int count = 0;
		for(int i=0;i<list.size();i++){
			if(list.get(i).is_choose){
				count++;
			}
		}
		return count < 3;
	}
	
	/**
	 * model is a non-static inner class, so each instance holds a reference to its adapter. name
	 * and drawable are package-private and set only through newModel in the shown code.
	 */
	public class model{
		public boolean is_choose;
		int drawable;
		String name;
	}
}
