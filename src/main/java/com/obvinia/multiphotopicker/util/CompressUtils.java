/*
 * Re-encodes an image as a downsampled JPEG at quality 80, and returns the source path instead
 * when it can't be decoded or written.
 */
package com.obvinia.multiphotopicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes scaled-down JPEG copies of picked images.
 */
public class CompressUtils {
	private static final int MAX_SIZE = 800;
	private static CompressUtils instance;

	public static CompressUtils getInstant(Context context) {
		if (instance == null) {
			instance = new CompressUtils();
		}
		return instance;
	}

	/** Returns the copy's path; with no savePath it goes to the library's folder. */
	public String compressBitmap(String path, String savePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles until the longer edge divided by sample is at most 800: 3000x2000 goes 1, 2, 4
		// and stops at 750, giving about 750x500.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		if (savePath == null) {
			// The current millis in the default name keep copies made in different milliseconds
			// from overwriting each other.
			savePath = FileUtil.getNewFile("compress_" + System.currentTimeMillis() + "_" + new File(path).getName())
					.getAbsolutePath();
		}
		try {
			FileOutputStream out = new FileOutputStream(savePath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		}
		return savePath;
	}
}
