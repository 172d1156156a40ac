/*
 * Decodes local image files on a fixed thread pool into a shared memory cache and posts each
 * bitmap to its ImageView on the main thread. Every loadImage call queues one decode task and
 * submits one pool job that takes a task from the head (FIFO) or the tail (LIFO) of the queue, so
 * under LIFO the most recent requests decode first. A view's tag holds the path it currently
 * wants.
 */
package com.obvinia.multiphotopicker.activity.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads downsampled local images off the main thread, in FIFO or LIFO order, with a memory cache;
 * a bitmap is set only while its view still waits for that path.
 */
public class ImageLoader {
	private static final int SIZE = 200;
	private static ImageLoader instance;

	public enum Type {
		FIFO, LIFO
	}

	private final Type type;
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	private final ExecutorService pool;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Capacity is one eighth of the heap limit, counted in bytes through sizeOf.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private ImageLoader(int threadCount, Type type) {
		this.type = type;
		pool = Executors.newFixedThreadPool(threadCount);
	}

	/**
	 * Only the first call's thread count and order take effect; later callers get the same
	 * instance whatever they pass.
	 */
	public static synchronized ImageLoader getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new ImageLoader(threadCount, type);
		}
		return instance;
	}

	public void loadImage(final String path, final ImageView imageView) {
		imageView.setTag(path);
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		synchronized (tasks) {
			tasks.add(new Runnable() {
				@Override
				public void run() {
					final Bitmap bm = decode(path);
					if (bm == null) {
						return;
					}
					cache.put(path, bm);
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A recycled view has since been tagged with another path, so a late
							// bitmap for the old path is dropped here.
							if (path.equals(imageView.getTag())) {
								imageView.setImageBitmap(bm);
							}
						}
					});
				}
			});
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				Runnable task;
				synchronized (tasks) {
					task = type == Type.FIFO ? tasks.removeFirst() : tasks.removeLast();
				}
				task.run();
			}
		});
	}

	private static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles while both halved edges stay at 200 or more: 1000x800 goes 1, 2, 4 (250x200
		// still fits) and stops before 8. If the bounds can't be read, the loop never runs.
		while (options.outWidth / (sample * 2) >= SIZE && options.outHeight / (sample * 2) >= SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
