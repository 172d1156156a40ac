/*
 * Shows TechModel entries as rows with a circular avatar from logo, the nickname, the
 * distinctlength and kouhao texts, a count notice, up to three service-type icons and a visiting
 * badge. Each call first hides every optional badge and then reveals only what applies, so a
 * recycled row does not show another row's state. The option field builds the circle display
 * options once per adapter and is used for every avatar.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.TechModel;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.util.ImageLoaderInitUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListTAdapter extends BaseAdapter {

	Context context;

	List<TechModel> CallInfo;

	public ListTAdapter(Context context, List<TechModel> callInfo) {
		super();
		this.context = context;
		CallInfo = callInfo;
	}

	@Override
	public int getCount() {
		return CallInfo.size();
	}

	@Override
	public TechModel getItem(int position) {
		return CallInfo.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		TechModel c = getItem(position);
		if (v == null) {
			v = View.inflate(context, R.layout.item_list_t, null);
		}
		ImageView icon = (ImageView) v.findViewById(R.id.me_icon);
		TextView title = (TextView) v.findViewById(R.id.list_t_title);
		title.setText(c.nickname);
		ImageLoader.getInstance().displayImage(c.logo, icon, option);
		TextView men = (TextView) v.findViewById(R.id.iit_men);
		TextView tuan = (TextView) v.findViewById(R.id.iit_tuan);
		TextView zheng = (TextView) v.findViewById(R.id.iit_zheng);
		TextView mi = (TextView) v.findViewById(R.id.iit_mi);
		TextView notice = (TextView) v.findViewById(R.id.iit_notice);
		TextView price = (TextView) v.findViewById(R.id.iit_price);
		TextView sign = (TextView) v.findViewById(R.id.iit_sign);
		TextView state = (TextView) v.findViewById(R.id.iit_state);
        ImageView tag1 = (ImageView) v.findViewById(R.id.iit_tag1);
        ImageView tag2 = (ImageView) v.findViewById(R.id.iit_tag2);
        ImageView tag3 = (ImageView) v.findViewById(R.id.iit_tag3);
        
		ImageView me_icon1 = (ImageView) v.findViewById(R.id.me_icon1);
		ImageView me_icon2 = (ImageView) v.findViewById(R.id.me_icon2);
		ImageView me_icon3 = (ImageView) v.findViewById(R.id.me_icon3);
		
		
		mi.setText(c.distinctlength);
		sign.setText(c.kouhao);
		// servicecount and pcount are joined into one line; for example 5 and 12 give
		// "（提供:5项服务;评论:12条".
		notice.setText("（提供:" + c.servicecount+"项服务" + ";" + "评论:" + c.pcount+"条");
		tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
		state.setVisibility(View.GONE);
		men.setVisibility(View.GONE);
		tuan.setVisibility(View.GONE);
		zheng.setVisibility(View.GONE);
		
		// The comma-separated servicetype fills the icons from left to right. For example "a,b"
		// sets icon 1 and icon 2 and leaves icon 3 cleared. Icon 1 is always overwritten, so it
		// needs no clearing, and a null servicetype throws here.
		String str[] =  c.servicetype.split(",");
		if(str!= null && str.length > 0){
			// Icons 2 and 3 are cleared first, so a recycled row keeps no old images.
			me_icon2.setImageDrawable(null);
			me_icon3.setImageDrawable(null);
			if(str.length > 2){
				me_icon3.setImageResource(Utils.getServiceType(str[2]));
			}
			if(str.length > 1){
				me_icon2.setImageResource(Utils.getServiceType(str[1]));
			}
			if(str.length > 0){
				me_icon1.setImageResource(Utils.getServiceType(str[0]));
			}
		}
		
		// Only the value 1 shows the badge; any other value leaves it hidden by the reset above.
		if (c.visiting_service == 1) {
			men.setVisibility(View.VISIBLE);
		}
		
		return v;
	}

	/**
	 * The field initializer runs when the adapter is created. The same drawable is passed for all
	 * three image slots, with true as the last flag.
	 */
	public DisplayImageOptions option = ImageLoaderInitUtil
			.getCircleDisplayImageOptions(R.drawable.img_bg_my,
					R.drawable.img_bg_my, R.drawable.img_bg_my, true);

}
