/*
 * Shows a two-tab screen titled 日志 whose tabs change only their look when tapped. onCreate
 * inflates the layout, wires the title back button to this activity, and then calls initview.
 * initview finds both tabs, makes this activity their click listener and selects tab 1. onClick
 * sends the back button to onBackPressed and each tab to setTab, the one method in this class that
 * styles the tabs.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;

/**
 * 日志
 */
public class DayPlanActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Assigned in initview; setTab dereferences both, so setTab must not run before initview.
	 */
	private TextView tab1, tab2;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.dayplan_tab1:
			setTab(1);
			break;
		case R.id.dayplan_tab2:
			setTab(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dayplan);
		setTitleAndBackListener("日志", this);
		initview();
	}

	public void initview() {
		tab1 = (TextView) findViewById(R.id.dayplan_tab1);
		tab2 = (TextView) findViewById(R.id.dayplan_tab2);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		// Gives the screen a highlighted tab before any tap.
		setTab(1);
	}

	public void setTab(int index) {
		// The selected tab gets a solid line_color background with white text, and the other
		// returns to the btn_my_selector drawable with black text; any index other than 1 or 2
		// leaves both tabs as they were.
		if (index == 1) {
			tab1.setBackgroundColor(getResources().getColor(R.color.line_color));
			tab2.setBackgroundResource(R.drawable.btn_my_selector);
			tab1.setTextColor(getResources().getColor(R.color.white));
			tab2.setTextColor(getResources().getColor(R.color.black));
		} else if (index == 2) {
			tab2.setBackgroundColor(getResources().getColor(R.color.line_color));
			tab1.setBackgroundResource(R.drawable.btn_my_selector);
			tab2.setTextColor(getResources().getColor(R.color.white));
			tab1.setTextColor(getResources().getColor(R.color.black));
		}
	}
}
