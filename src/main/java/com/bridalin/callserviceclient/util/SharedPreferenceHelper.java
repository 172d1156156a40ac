/*
 * Wraps one SharedPreferences file with typed put/get pairs for String, int and boolean.
 * getSharedPreferenceHelper must run first to bind the file. Each put opens a fresh editor and
 * commits at once.
 */
package com.bridalin.callserviceclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public SharedPreferences getSharedPreferenceHelper(Context context,
			String tag) {
		// Mode 0 is Context.MODE_PRIVATE.
		preferences = context.getSharedPreferences(tag, 0);
		return preferences;

	}

	public void putValue(String Head, String body) {
		editor = preferences.edit();
		editor.putString(Head, body);
		// commit writes synchronously and blocks the calling thread until the write completes.
		editor.commit();
	}

	public String getValue(String Head, String body) {
		// The second argument is only the fallback returned when the key is absent.
		return preferences.getString(Head, body);
	}

	public void putValue(String Head, int body) {
		editor = preferences.edit();
		editor.putInt(Head, body);
		editor.commit();
	}

	public int getValue(String Head, int body) {
		return preferences.getInt(Head, body);
	}

	public void putValue(String Head, boolean body) {
		editor = preferences.edit();
		editor.putBoolean(Head, body);
		editor.commit();
	}

	public boolean getValue(String Head, boolean body) {
		return preferences.getBoolean(Head, body);
	}

}
