/*
 * Static accessors over one SharedPreferenceHelper bound to the "user" preferences file. They
 * store the screen width, the jpush string, a first-start flag, the chosen city with its id and
 * coordinates, the user object and the user id. The user object is kept as a fastjson string and
 * parsed back to User on read.
 */
package com.bridalin.callserviceclient.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.json.model.User;

public class AppInfo {
	public static SharedPreferenceHelper helper;

	/**
	 * Call this before any other method here, because every getter and setter dereferences helper
	 * and throws NullPointerException while it is still null.
	 */
	public static void init(Context context) {
		helper = new SharedPreferenceHelper();
		helper.getSharedPreferenceHelper(context, "user");
	}

	public static void saveWidth(int width) {
		helper.putValue("width", width);
	}

	public static int getWidth() {
		return helper.getValue("width", 0);
	}
	
	public static void savejpush(String jpush) {
		helper.putValue("jpush", jpush);
	}

	public static String getjpush() {
		return helper.getValue("jpush", "");
	}
	
	public static void setIsFirstStart(boolean isFirstStart) {
		helper.putValue("isFirstStart", isFirstStart);
	}

	public static boolean getIsFirstStart() {
		return helper.getValue("isFirstStart", false);
	}
	

	/**
	 * Each of the four values goes through its own putValue, so each one is committed separately.
	 */
	public static void saveCity(String city, int id, String lat, String lon) {
		helper.putValue("city", city);
		helper.putValue("cityId", id);
		helper.putValue("lat", lat);
		helper.putValue("lon", lon);
	}
	
	public static String getCity() {
		return helper.getValue("city", "未选择");
	}

	public static int getCityId() {
		return helper.getValue("cityId", 0);
	}

	/**
	 * Coordinates are kept as strings, and a read before any saveCity gives "0".
	 */
	public static String getLat() {
		return helper.getValue("lat", "0");
	}

	public static String getLon() {
		return helper.getValue("lon", "0");
	}

	// 保存用户个人信息到SharedPreference里面
	public static void saveUser(User user) {
		helper.putValue("userInfo", JSON.toJSONString(user));
	}

	public static User getUser() {
		return JSON.parseObject(helper.getValue("userInfo", ""), User.class);
	}
	public static void saveId(int id) {
		helper.putValue("userId", id);
	}

	public static int getId() {
		return helper.getValue("userId", 0);
	}

}
