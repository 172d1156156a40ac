/*
 * Shows one folder's images as a selectable grid and keeps the chosen full paths in a list shared
 * with the caller. Each selection key is the folder path, a slash and the file name. getView binds
 * a thumbnail and paints the tick and dimmed filter from that list. It also sets a click handler
 * that toggles the path in the list under the count limit. Every change, and every bind of a
 * selected cell, calls the registered listener.
 */
package com.obvinia.multiphotopicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvinia.multiphotopicker.activity.R;
import com.obvinia.multiphotopicker.activity.entity.ImageLoader;
import com.obvinia.multiphotopicker.util.ImageConstants;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.LinkedList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	/**
	 * 图片文件名集合
	 */
	private List<String> mDataList;
	private Context mContext;
	//图片的父级文件夹
	private String mFilePath;
	//已经选中的图片
	public List<String> mSelectedImage = new LinkedList<String>();
	//这里可以选择多少张图片
	private int mCount;
	/**
	 * 装载数据
	 */
	public ImageGridAdapter(Context mContext, List<String> dataList,
			String filePath,List<String> pics,int count) {
		this.mContext = mContext;
		this.mDataList = dataList;
		this.mFilePath = filePath;
		// The caller's list object is kept, not copied, so selections made here show up in it
		// directly.
		this.mSelectedImage = pics;
		this.mCount = count;
	}

	/**
	 * 获取数据数量
	 */
	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * 获取item对象
	 */
	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	/**
	 * 获取itemID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// Views are recycled; the holder stores the two image views so later binds skip
		// findViewById.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.pa_item_image_list,
					null);
			mHolder = new ViewHolder();
			mHolder.imageIv = (ImageView) convertView.findViewById(R.id.image);
			mHolder.selectedIv = (ImageView) convertView
					.findViewById(R.id.selected_tag);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final String item = mDataList.get(position);
		
		ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(
				mFilePath+"/" + item, mHolder.imageIv);
		final ViewHolder holder = mHolder;
		// The handler is set again on every bind so that a recycled view acts on its current item.
		mHolder.imageIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//已经选择则取消
				if (mSelectedImage.contains(mFilePath + "/" + item)) {
					mSelectedImage.remove(mFilePath + "/" + item);
					holder.selectedIv
							.setImageResource(R.drawable.choose_picture_no);
					holder.imageIv.setColorFilter(null);
					//回掉函数
					onClick.OnChangeSelectCountListener();
				} else { // 未选择
					//多于这张图片一共有多少张
					int multiple = mSelectedImage.size() + 1;
					// Example with mCount 3: two selected gives 3, which is added; three selected
					// gives 4, which shows the toast.
					if (multiple <= mCount) {
						mSelectedImage.add(mFilePath + "/" + item);
						holder.selectedIv
								.setImageResource(R.drawable.choose_picture_yes);
						holder.imageIv.setColorFilter(Color
								.parseColor("#77000000"));
						
						onClick.OnChangeSelectCountListener();
					} else {//已达到最大数量
						ToastUtil.ToastDefult(mContext,"最多选择"+ImageConstants.MAX_IMAGE_SIZE+"张图片");
					}
				}
			}
		});

		// Both branches reset the tick and the filter because a recycled view may still show the
		// previous item's state.
		if (mSelectedImage != null && mSelectedImage.contains(mFilePath + "/" + item)) {
			mHolder.selectedIv.setImageResource(R.drawable.choose_picture_yes);
			mHolder.imageIv
					.setColorFilter(Color.parseColor("#77000000"));
			 //回掉函数
			onClick.OnChangeSelectCountListener();
		} else {
			mHolder.selectedIv.setImageResource(R.drawable.choose_picture_no);
			mHolder.imageIv.setColorFilter(null);
		}
		return convertView;
	}
	
	static class ViewHolder {
		private ImageView imageIv;
		private ImageView selectedIv;
	}

	public interface ImgeGridListOnClick{
		public void OnChangeSelectCountListener();
	}
	private ImgeGridListOnClick onClick;
	/**
	 * Must be called before the grid is shown, since getView calls the listener for any selected
	 * cell and on each click.
	 */
	public void setOnItemClickLinster(ImgeGridListOnClick onclick)
	{
		this.onClick = onclick;
	}
}
