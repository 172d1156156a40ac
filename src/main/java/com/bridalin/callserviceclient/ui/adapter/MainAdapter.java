/*
 * Shows recommended ForCTModel entries as rows with logo, name, average price, stars and counts.
 * When the list is null or empty it shows a single item_go placeholder row instead. getCount and
 * getView test the same condition, so the count of 1 always goes with the placeholder layout, and
 * getItem is only safe while the list has entries. Logos load with the DisplayImageOptions passed
 * to the constructor.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.ForCTModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainAdapter extends BaseAdapter {

	Context context;
	
	private DisplayImageOptions option;
	
	List<ForCTModel> tuijian;

	public MainAdapter(Context context, List<ForCTModel> tuijian, DisplayImageOptions option) {
		super();
		this.context = context;
		this.tuijian = tuijian;
		this.option = option;
	}

	// An empty list still shows one placeholder row
	@Override
	public int getCount() {
		return tuijian != null && tuijian.size() != 0 ? tuijian.size()
				: 1;
	}

	@Override
	public ForCTModel getItem(int arg0) {
		return tuijian.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		// The placeholder is inflated fresh every time because the recycled view may be an
		// item_main layout; a recycled placeholder is not reused as an item_main row either.
		if (tuijian == null || tuijian.size() == 0) {
			v = View.inflate(context, R.layout.item_go, null);
		} else {
			if (v == null || v.findViewById(R.id.item_service_title) == null) {
				v = View.inflate(context, R.layout.item_main, null);
			}
			ForCTModel cm = getItem(position);
			ImageView icon = (ImageView) v.findViewById(R.id.item_service_icon);
			TextView title = (TextView) v.findViewById(R.id.item_service_title);
			TextView price = (TextView) v.findViewById(R.id.item_service_count);
			TextView star_num = (TextView) v.findViewById(R.id.item_main_star);
			TextView service_num = (TextView) v.findViewById(R.id.item_serviced_count);
			TextView p_num = (TextView) v.findViewById(R.id.item_main_p_count);
			RatingBar star = (RatingBar) v.findViewById(R.id.me_icon);
			// Fields go to views by these calls, not by matching names: pcount goes to
			// item_serviced_count and pfen goes to item_main_p_count.
			service_num.setText(cm.pcount + "");
			p_num.setText(cm.pfen + "");
			// For example an avgprice of 88 gives "¥88".
			price.setText("¥" + cm.avgprice);
			// scount drives both the stars and the number text, so a scount of 4 gives a rating of
			// 4.0 and the text "4".
			star.setRating((float) cm.scount);
			star_num.setText(cm.scount + "");
			title.setText(cm.dianpu_name);
			ImageLoader.getInstance().displayImage(cm.logo, icon,option);
		}
		return v;
	}

}
