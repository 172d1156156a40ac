/*
 * Draws a row of dots for a ViewPager: setViewPager makes this view the pager's page-change
 * listener, and each page selection updates currentPage and redraws. onDraw reads the page count
 * from the pager's adapter on every draw. Page events are passed on to any listener set through
 * setOnPageChangeListener here, because this view takes the pager's own listener slot.
 */
package com.bridalin.callserviceclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of the bound ViewPager, the current one filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// This replaces any listener already on the pager; other code should register through this
		// view's setOnPageChangeListener instead.
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// setViewPager must be called first, because this uses the bound pager.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		// The radius is a third of the height, so each dot is two thirds as tall as the view.
		float radius = getHeight() / 3f;
		// Each dot is 2r wide with an r gap between dots, so n dots span (3n − 1)·r; this centres
		// that span and steps to the first centre. With width 300, height 30 and 3 pages, r is 10,
		// the span is 80, and the centres fall at 120, 150 and 180.
		float start = (getWidth() - (count * 3 - 1) * radius) / 2f + radius;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(i == currentPage ? Color.rgb(0xfd, 0x87, 0x4f) : Color.GRAY);
			canvas.drawCircle(start + i * 3 * radius, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Selection through a swipe also updates the filled dot here, not only calls to
		// setCurrentItem.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
