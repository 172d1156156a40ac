/*
 * Full-screen pager preview of a list of selected image paths that opens at a given index and lets
 * the user delete the shown image. The edited list is returned with result code
 * OPEN_PICTURE_PREVIEW on commit, on back, or after the last image is deleted. mSelectedImage and
 * the adapter's dataList are the same list instance, so removing an entry shrinks the page count.
 * The adapter's prebuilt mViews must be trimmed at the same index to keep each position matched to
 * its view. pageChangeListener keeps currentPosition equal to the visible page, which is the one
 * the delete button removes.
 */
package com.obvinia.multiphotopicker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvinia.multiphotopicker.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ImageZoomActivity extends Activity {
	/** 图片预览返回的结果码 */
	public static final int OPEN_PICTURE_PREVIEW = 2;

	RelativeLayout photoRelativeLayout;
	ViewPager viewPager;
	Button photoBtCommit;
	Button photoBtDel;

	private List<String> mSelectedImage = new ArrayList<String>();

	private int currentPosition;

	private MyPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_act_zoom);
		
		photoRelativeLayout = (RelativeLayout) this.findViewById(R.id.photo_relativeLayout);
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		photoBtCommit = (Button) findViewById(R.id.photo_bt_commit);
		photoBtDel = (Button) findViewById(R.id.photo_bt_del);
		
		photoBtCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBackResult();
			}
		});
		photoBtDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting the only image clears the list and returns straight away, so the pager
				// is never left with zero pages.
				if (mSelectedImage.size() == 1) {
					removeImgs();
					callBackResult();
				} else {
					// The list entry and then the view at the same index are removed, so getCount
					// and mViews both shrink by one.
					removeImg(currentPosition);
					// Detaching every page, together with POSITION_NONE in getItemPosition, makes
					// notifyDataSetChanged rebuild all pages from mViews. Example: with 3 images
					// and page 1 showing, deleting leaves 2 entries and 2 views, which the pager
					// re-adds at positions 0 and 1.
					viewPager.removeAllViews();// 移除之前的所有子View
					adapter.removeView(currentPosition);
					adapter.notifyDataSetChanged();
				}
			}
		});
		initData();
		viewPager.setOnPageChangeListener(pageChangeListener);
		adapter = new MyPageAdapter(mSelectedImage);
		viewPager.setAdapter(adapter);
		// currentPosition already holds the start index from the intent, so the pager opens on
		// that image.
		viewPager.setCurrentItem(currentPosition);
	}

	private void initData() {
		// The caller must put an ArrayList here, because callBackResult casts the list back to
		// ArrayList.
		mSelectedImage = (List<String>) getIntent().getSerializableExtra("image_list");
		// With no index given, the preview opens on the first image.
		currentPosition = getIntent().getIntExtra("current_img_position", 0);
	}

	// 全部删除
	private void removeImgs() {
		mSelectedImage.clear();
	}

	// 删除单个图片
	private void removeImg(int location) {
		// location + 1 <= size keeps the index below the size. Example: with size 2, location 2 is
		// ignored.
		if (location + 1 <= mSelectedImage.size()) {
			mSelectedImage.remove(location);
		}
	}

	@Override
	public void onBackPressed() {
		// Back returns the edited list instead of discarding it, so deletions are kept whichever
		// way the user leaves.
		callBackResult();
	}

	private void callBackResult() {
		Intent intentBack = new Intent();
		intentBack.putStringArrayListExtra("image_list", (ArrayList<String>) mSelectedImage);
		ImageZoomActivity.this.setResult(OPEN_PICTURE_PREVIEW,
				intentBack);
		ImageZoomActivity.this.finish();
		ImageZoomActivity.this.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_right_out);
	}

	/*** 记录当前显示的页位置 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * ViewPager的适配器
	 */
	class MyPageAdapter extends PagerAdapter {

		private List<String> dataList = new ArrayList<String>();
		private ArrayList<ImageView> mViews = new ArrayList<ImageView>();

		public MyPageAdapter(List<String> dataList) {
			this.dataList = dataList;
			int size = dataList.size();
			// Every page view is built up front, one per path, and displayBmp loads that path's
			// image into it.
			for (int i = 0; i != size; i++) {
				ImageView iv = new ImageView(ImageZoomActivity.this);
				ImageDisplayer.getInstance(ImageZoomActivity.this)
						.displayBmp(iv, null, dataList.get(i), false);
				iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				mViews.add(iv);
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE reports every item as gone on notifyDataSetChanged, forcing the pager
			// to re-instantiate all pages after deletions shift the indices.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// The prebuilt view itself is the key object, which isViewFromObject compares by
			// identity.
			final ImageView iv = mViews.get(position);
			((ViewPager) container).addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// The bounds check skips removal when removeView has already dropped the view at this
			// position.
			if (mViews.size() >= (position + 1))
				((ViewPager) container).removeView(mViews.get(position));// 删除页卡
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			// The count comes from the shared list, and mViews must match its size or
			// instantiateItem would index past the end.
			return dataList.size();
		}

		public void removeView(int location) {
			if (location + 1 <= mViews.size()) {
				mViews.remove(location);
			}
		}

	}
}
