/*
 * Application entry point that publishes itself as a static context when the process starts, then
 * creates folders, configures the image loader and records the screen width.
 */
package com.bridalin.callserviceclient;

import android.app.Application;
import android.content.Context;

import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.util.FileUtil;
import com.bridalin.callserviceclient.util.ImageLoaderInitUtil;

public class MyApplication extends Application {
	/**
	 * 应用全局对象，主线程对象
	 * */
	public static Context mApplicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be assigned before initialize, because every helper in it receives this static
		// context.
		mApplicationContext = this;
		initialize();
	}

	public synchronized void initialize() {
		FileUtil.createFolder();//创建系统目录
		ImageLoaderInitUtil imageLoaderUtil = new ImageLoaderInitUtil();
		imageLoaderUtil.initImageDefault(mApplicationContext);
		AppInfo.init(mApplicationContext);
		AppInfo.saveWidth(getResources().getDisplayMetrics().widthPixels);
	}

}
