/*
 * Shows ServiceModel entries as rows, each with a logo loaded through Universal Image Loader and
 * the servicename as its title. The display options come from the option field of the context, so
 * the context must be a BaseActivity. The list is kept as passed, so changes the caller makes
 * appear after notifyDataSetChanged.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.ServiceModel;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListSAdapter extends BaseAdapter {

	Context context;

	List<ServiceModel> CallInfo;

	public ListSAdapter(Context context, List<ServiceModel> callInfo) {
		super();
		this.context = context;
		CallInfo = callInfo;
	}

	@Override
	public int getCount() {
		// The list is used directly, so a null list passed to the constructor makes this throw.
		return CallInfo.size();
	}

	@Override
	public ServiceModel getItem(int position) {
		return CallInfo.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		ServiceModel c = getItem(position);
		if (v == null) {
			v = View.inflate(context, R.layout.item_list_s, null);
		}
		ImageView img = (ImageView) v.findViewById(R.id.item_service_icon);
		TextView title = (TextView) v.findViewById(R.id.item_service_title);
		TextView tuan = (TextView) v.findViewById(R.id.ls_tuan);

		// displayImage ties the URL to this ImageView. When a recycled row is reused, the new
		// request replaces the one made for its old position.
		ImageLoader.getInstance().displayImage(c.logo, img,
				((BaseActivity) context).option);

		title.setText(c.servicename);

		return v;
	}

}
