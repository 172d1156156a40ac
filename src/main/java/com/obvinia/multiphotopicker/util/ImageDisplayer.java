/*
 * Shows a local image through the shared ImageLoader, using the thumbnail path whenever one is
 * given.
 */
package com.obvinia.multiphotopicker.util;

import android.content.Context;
import android.widget.ImageView;

import com.obvinia.multiphotopicker.activity.entity.ImageLoader;

/**
 * Shows local images, the thumbnail when there is one.
 */
public class ImageDisplayer {
	private static ImageDisplayer instance;

	public static ImageDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new ImageDisplayer();
		}
		return instance;
	}

	public void displayBmp(ImageView imageView, String thumbPath, String sourcePath, boolean incrementFlag) {
		// The loader is created with three LIFO threads if this is its first use.
		ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(thumbPath != null ? thumbPath : sourcePath,
				imageView);
	}
}
