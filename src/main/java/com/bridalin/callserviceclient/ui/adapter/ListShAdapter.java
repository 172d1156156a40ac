/*
 * Shows ShopModel entries as rows, each with a logo loaded through Universal Image Loader and the
 * dianpu_name as its title. The display options come from the option field of the context, so the
 * context must be a BaseActivity. The list is kept as passed, and a null list makes getCount
 * throw.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.ShopModel;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListShAdapter extends BaseAdapter {

	Context context;

	List<ShopModel> CallInfo;

	public ListShAdapter(Context context, List<ShopModel> callInfo) {
		super();
		this.context = context;
		CallInfo = callInfo;
	}

	@Override
	public int getCount() {
		return CallInfo.size();
	}

	@Override
	public ShopModel getItem(int position) {
		return CallInfo.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		ShopModel c = getItem(position);
		if (v == null) {
			v = View.inflate(context, R.layout.item_list_sh, null);
		}
		ImageView img = (ImageView) v.findViewById(R.id.me_icon);
		TextView title = (TextView) v.findViewById(R.id.lsh_title);
		TextView tuan = (TextView) v.findViewById(R.id.lsh_tuan);

		// The context is cast to BaseActivity on every row to read its shared option; any other
		// context type throws here.
		ImageLoader.getInstance().displayImage(c.logo, img,
				((BaseActivity) context).option);

		title.setText(c.dianpu_name);

		return v;
	}

}
