/*
 * Builds paths in a fixed multiphotopicker folder on external storage and saves crop results as
 * full-quality JPEG.
 */
package com.obvinia.multiphotopicker.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the library's photo folder.
 */
public class FileUtil {
	public static final String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/multiphotopicker/";

	public static File getNewFile(String name) {
		File folder = new File(PHOTO_PATH);
		// Creates the folder if it is missing; the file itself is not created here.
		folder.mkdirs();
		return new File(folder, name);
	}

	/** Writes the crop result's "data" bitmap to path. */
	public static void saveImage(Intent data, String path) {
		Bitmap bitmap = data.getParcelableExtra("data");
		// Without a "data" bitmap the call returns without writing; write errors are only printed.
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
