/*
 * Reads a response stream into a string for JsonFactory and holds status codes and timeout
 * constants. An instance keeps a context and a responseCode that starts at 408 and is not changed
 * anywhere in this class.
 */
package com.bridalin.callserviceclient.json;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetWork {
	private static final String TAG = "NetWork";

	public static final int REQUEST_SUCCESS = 200;// 成功
	public static final int REQUEST_TIMEOUT_CODE = 408;

	private static final int REQUEST_TIME_OUT1 = 4000;
	private static final int REQUEST_TIME_OUT = 10000;
	@SuppressWarnings("unused")
	private static final int READ_TIME_OUT = 5000;
	private static final int READ_TIME_OUT1 = 3000;
	private static final String CHARSET = "utf-8";

	private Context context;

	private int responseCode = REQUEST_TIMEOUT_CODE;

	public NetWork(Context context) {
		this.context = context;
	}

	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * Joins the lines without separators, so "a\nb" becomes "ab". The result is null for a null
	 * stream, a read error, or a body starting with "<html>". The reader is closed only when
	 * reading succeeds.
	 */
	public static String getString(InputStream is) {
		String string = null;
		try {
			if (is != null) {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, CHARSET));

				// Read response until the end
				String readString = null;
				StringBuffer sb = new StringBuffer();
				while ((readString = bufferedReader.readLine()) != null) {
					sb.append(readString);
				}
				bufferedReader.close();
				string = sb.toString();
				// 返回HTML页面时视为无效结果
				if (string.startsWith("<html>")) {
					string = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return string;
	}
}
