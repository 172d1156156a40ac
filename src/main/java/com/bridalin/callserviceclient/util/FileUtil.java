package com.bridalin.callserviceclient.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class FileUtil {
	/**
	 * Built once, when the class loads.
	 */
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/callservice/";
	/** Image cache folder. */
	public static final String LOCAL_PICTURE_PATH = ROOT_PATH + "picture/";

	public static void createFolder() {
		// mkdirs also creates ROOT_PATH, and returns false when the folder already exists.
		new File(LOCAL_PICTURE_PATH).mkdirs();
	}
}
