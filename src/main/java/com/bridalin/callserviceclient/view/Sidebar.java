/*
 * Draws the sections of a SectionIndexer as a column of labels. On touch it turns the touch height
 * into a section and selects that section's first row in the bound ListView. The sections are read
 * once in setListView, so later changes in the indexer show only after it is called again.
 */
package com.bridalin.callserviceclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The letter index beside the city list: touching a letter scrolls the list to that section.
 */
public class Sidebar extends View {
	private ListView listView;
	private SectionIndexer indexer;
	/**
	 * Starts empty, so drawing and touches do nothing until setListView is called.
	 */
	private Object[] sections = new Object[0];
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView listView, SectionIndexer indexer) {
		this.listView = listView;
		this.indexer = indexer;
		sections = indexer.getSections();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sections.length == 0) {
			return;
		}
		// Each label gets an equal band: with height 260 and 26 sections, each band is 10 px and
		// the text is at most 8 px.
		float step = getHeight() / (float) sections.length;
		paint.setTextSize(Math.min(step * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < sections.length; i++) {
			// Each baseline sits at 0.8 of its band, so the text rests near the band's lower edge.
			canvas.drawText(sections[i].toString(), getWidth() / 2f, step * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listView == null || sections.length == 0) {
			return super.onTouchEvent(event);
		}
		// Touch height maps linearly onto the sections: y 95 of 260 with 26 sections gives 9.5,
		// which truncates to section 9.
		int section = (int) (event.getY() / getHeight() * sections.length);
		// Touches above or below the view, which keep arriving during a drag, are clamped to the
		// first or last section.
		section = Math.max(0, Math.min(sections.length - 1, section));
		// The list's header rows come before the adapter's first row.
		listView.setSelection(indexer.getPositionForSection(section) + listView.getHeaderViewsCount());
		// Returning true keeps the rest of the gesture coming to this view, so dragging keeps
		// moving the list.
		return true;
	}
}
