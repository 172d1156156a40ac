/*
 * Pages through a fixed list of ready-made views: each page is the view at its position, added to
 * the pager when needed and removed when the pager drops it.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The guide pages, one view each.
 */
public class GuideVerticalViewPagerAdapter extends PagerAdapter {
	Context context;
	List<View> views;

	public GuideVerticalViewPagerAdapter(Context context, List<View> views) {
		super();
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so the match is by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is found again by position, so the list must not change while the pager shows
		// it.
		container.removeView(views.get(position));
	}
}
