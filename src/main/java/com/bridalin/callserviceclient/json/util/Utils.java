/*
 * Helpers shared by the screens: debug logging gated by Constant.DEBUG, a lookup from category
 * label to service-type number, null-to-empty text, the device id, the screen width, dp
 * conversion, view resizing and JPEG-to-Base64 encoding.
 */
package com.bridalin.callserviceclient.json.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.util.ImageUtil;

import java.io.ByteArrayOutputStream;

public class Utils {
	private static final String TAG = "callservice";

	/** The category labels in XinquAdapter's order; a label's service type is its place, from 1. */
	private static final String[] SERVICE_TYPES = { "按摩/足浴", "美甲/美足", "美发/造型", "美容/护肤", "美妆", "美睫",
			"纹身", "针灸", "SPA", "刮痧", "火罐", "其他" };

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		// When Constant.DEBUG is false, nothing is logged, whatever the tag.
		if (Constant.DEBUG) {
			Log.d(tag, msg);
		}
	}

	/** The service-type number of a category label, -1 for any other text. */
	public static int getServiceType(String name) {
		for (int i = 0; i < SERVICE_TYPES.length; i++) {
			if (SERVICE_TYPES[i].equals(name)) {
				// Numbers start at 1, so "按摩/足浴" gives 1 and "其他" gives 12.
				return i + 1;
			}
		}
		return -1;
	}

	public static String getString(String str) {
		return str == null ? "" : str;
	}

	public static String getDeviceId(Context context) {
		// ANDROID_ID can come back null; getString turns that into an empty string, so callers get
		// text every time.
		return getString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public static int getWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int dip2px(Context context, float dpValue) {
		return ImageUtil.dip2px(context, dpValue);
	}

	/** Sets the view's size; 0 keeps that side as it is. */
	public static void setView(View view, int width, int height) {
		// The view must already have layout params, from its parent or an earlier set, because
		// those params are changed in place.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (width != 0) {
			params.width = width;
		}
		if (height != 0) {
			params.height = height;
		}
		// Setting the params back is what asks for a new layout; changing their fields alone would
		// not.
		view.setLayoutParams(params);
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps the most JPEG detail, but any transparency is lost because JPEG has no
		// alpha.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// Base64.DEFAULT wraps the output into lines, so the text contains newlines.
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}
}
