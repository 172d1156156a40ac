package com.bridalin.callserviceclient;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: BaseActivity pushes each screen on create and pops it on destroy.
 */
public class ScreenManager {
	/**
	 * Created on first call and kept for the life of the process.
	 */
	private static ScreenManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	public static ScreenManager getScreenManager() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	/**
	 * Removes the activity wherever it sits, not only from the top, so screens closed out of order
	 * still leave the stack.
	 */
	public void popActivity(Activity activity) {
		activityStack.remove(activity);
	}
}
