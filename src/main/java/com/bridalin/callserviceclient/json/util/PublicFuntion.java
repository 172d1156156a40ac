package com.bridalin.callserviceclient.json.util;

import org.json.JSONObject;

public class PublicFuntion {

	/** The key's value as text, or null when the key is absent. */
	public static Object getValueByKey(JSONObject object, String key) {
		if (object == null || !object.has(key) || object.isNull(key)) {
			return null;
		}
		// Numbers come back as text: a status of 1 returns "1".
		return object.opt(key).toString();
	}

	public static String getValueByKeys(JSONObject object, String key) {
		// The cast always holds, since only a String or null comes back.
		return (String) getValueByKey(object, key);
	}
}
