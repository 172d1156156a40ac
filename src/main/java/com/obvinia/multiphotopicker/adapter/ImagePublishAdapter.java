/*
 * Backs a grid of chosen images followed by one add cell, which is dropped once the maximum is
 * reached. The cell count and isShowAddItem agree that the add cell sits at the index equal to the
 * list size. When the list is full, no position reaches that index.
 */
package com.obvinia.multiphotopicker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvinia.multiphotopicker.activity.R;
import com.obvinia.multiphotopicker.activity.entity.ImageLoader;
import com.obvinia.multiphotopicker.util.ImageConstants;

import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mDataList;

	public ImagePublishAdapter(Context context, List<String> dataList) {
		mContext = context;
		mDataList = dataList;
	}
	
	/**
	 * The adapter keeps the given list reference and redraws at once.
	 */
	public void setData(List<String> dataList) {
		mDataList = dataList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example with a maximum of 9: null gives 1 cell, 4 images give 5 with the add cell last,
		// and 9 images give 9.
		return mDataList == null ? 1 : mDataList.size() == ImageConstants.MAX_IMAGE_SIZE ? ImageConstants.MAX_IMAGE_SIZE : mDataList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Like getView, position is the image's index; the add cell last gives null.
		return (mDataList != null && mDataList.size() == ImageConstants.MAX_IMAGE_SIZE) ? mDataList.get(position)
				: (mDataList != null && position < mDataList.size()) ? mDataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every position, without recycling.
		View view = View.inflate(mContext, R.layout.pa_item_publish, null);
		ImageView imageIv = (ImageView) view
				.findViewById(R.id.item_grid_image);
		if (isShowAddItem(position)) {
			imageIv.setImageResource(R.drawable.add_photo);
		} else {
			final String item = mDataList.get(position);
			ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(
					item, imageIv);
		}
		return view;
	}

	private boolean isShowAddItem(int position) {
		int size = mDataList == null ? 0 : mDataList.size();
		return position == size;
	}

}
