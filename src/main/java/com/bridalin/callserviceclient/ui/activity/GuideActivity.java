/*
 * Pages through five guide images with a next button, or leaves for MainActivity. onCreate first
 * checks AppInfo.getIsFirstStart and, when it returns true, opens MainActivity and finishes before
 * any layout is set. Otherwise it inflates one page per CONTENT drawable, hands the pages to
 * GuideVerticalViewPagerAdapter and ties the CirclePageIndicator to the pager. onClick reads the
 * indicator's current page to decide whether next advances a page or, from the last page, opens
 * CityselectActivity and finishes.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.adapter.GuideVerticalViewPagerAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.util.ImageUtil;
import com.bridalin.callserviceclient.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Array order is page order, and its length sets the last index that onClick compares against.
	 */
	private static final int[] CONTENT = new int[] {
			R.drawable.img_guide_page1,R.drawable.img_guide_page2,
			R.drawable.img_guide_page3,R.drawable.img_guide_page4,
			R.drawable.img_guide_page5 };
	private ViewPager verticalViewPager;
	private CirclePageIndicator cpi;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vertical_guide_exit:
			startActivity(new Intent(this, MainActivity.class));
			finish();
			break;

		case R.id.vertical_guide_next:
			// With five pages, a tap on pages 0 to 3 moves forward one page; on page 4 (length -
			// 1) it opens city selection.
			if (cpi.getCurrentPage() < CONTENT.length - 1) {
				verticalViewPager.setCurrentItem(cpi.getCurrentPage() + 1);
			} else {
				startActivity(new Intent(GuideActivity.this, CityselectActivity.class));
				finish();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Once a city screen has been seen, later launches skip the guide.
		if (AppInfo.getIsFirstStart()) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			// Returning here keeps onCreate from setting up any layout or views for an activity
			// that is already finishing.
			return;
		}
		setContentView(R.layout.activity_guide);
		findViewById(R.id.vertical_guide_exit).setOnClickListener(this);
		findViewById(R.id.vertical_guide_next).setOnClickListener(this);
		cpi = (CirclePageIndicator) findViewById(R.id.vertical_guide_point);
		verticalViewPager = (ViewPager) findViewById(R.id.vertical_guide_pager);
		GuideVerticalViewPagerAdapter guideVerticalViewPager = new GuideVerticalViewPagerAdapter(this,
				getViews(CONTENT));
		verticalViewPager.setAdapter(guideVerticalViewPager);
		cpi.setViewPager(verticalViewPager);
	}

	public List<View> getViews(int[] CONTENT) {
		List<View> mView = new ArrayList<View>();
		for (int i = 0; i < CONTENT.length; i++) {
			// A fresh view is inflated for each image with no parent, so every page is a separate
			// view whose bitmap ImageUtil.readBitMap loads from the resource id.
			View view = View.inflate(this, R.layout.item_guide_pager, null);
			ImageView img = (ImageView) view.findViewById(R.id.imgView_guide_iv);
			img.setImageBitmap(ImageUtil.readBitMap(this, CONTENT[i]));
			mView.add(view);
		}
		return mView;
	}
}
