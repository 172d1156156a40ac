/*
 * Sets up Universal Image Loader and builds its display options. initImageDefault configures the
 * global ImageLoader singleton once, with the disk cache placed in the directory from
 * initImageLoaderCache. The two static factories build identical options apart from the displayer:
 * rounded corners for the first and CircleBitmapDisplayer for the second. Each resource id
 * argument of 0 or below leaves its placeholder unset.
 */
package com.bridalin.callserviceclient.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

/**
 * 图片加载默认配置
 * 
 */
public class ImageLoaderInitUtil {
	
	
	/**
	 * 创建默认本地缓存路径，可根据自己业务进行更改
	 * 
	 * @return
	 */
	private File initImageLoaderCache() {
		// Creates the directory tree when it is absent, so the disk cache built in
		// initImageDefault has a directory to write into.
		File cacheDir = new File(FileUtil.LOCAL_PICTURE_PATH);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}
	
	public void initImageDefault(Context context) {
		// Once the singleton has been initialised, later calls do nothing, and the first
		// configuration stays in force.
		if(!ImageLoader.getInstance().isInited()){
			ImageLoaderConfiguration.Builder builder=new ImageLoaderConfiguration.Builder(context);
			// Decoded images held in the memory cache are limited to 480 by 800 pixels.
			builder.memoryCacheExtraOptions(480, 800);
			builder.threadPoolSize(3);
			builder.threadPriority(3);
			/* 设置缓存 */
			builder.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
			builder.memoryCacheSize(2 * 1024 * 1024);
			builder.diskCacheSize(50 * 1024 * 1024);
			builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
			// With LIFO, the most recently requested image is loaded before older queued requests.
			builder.tasksProcessingOrder(QueueProcessingType.LIFO);
			builder.diskCacheSize(100);
			// 设置SD卡缓存路径
			builder.diskCache(new UnlimitedDiscCache(initImageLoaderCache()));
			// 设置默认图片
			builder.defaultDisplayImageOptions(DisplayImageOptions
					.createSimple());
			// 5000 is the connect timeout and 20000 the read timeout, both in milliseconds.
			builder.imageDownloader(new BaseImageDownloader(context,5000,20000));
			ImageLoader.getInstance().init(builder.build());
		}
	}

	/**
	 * 图片显示控件,默认初始化
	 * 
	 * @return
	 */
	public static DisplayImageOptions getDisplayImageOptions(int loadingImg,
			int loadFaildImg, int blockinImg, boolean roundccorners) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// A resource id of 0 means "no resource", so only positive ids install a placeholder.
		if (loadingImg > 0) {
			builder.showImageOnLoading(loadingImg);
		}
		if (loadFaildImg > 0) {
			builder.showImageOnFail(loadFaildImg);
		}
		if (blockinImg > 0) {
			builder.showImageForEmptyUri(blockinImg);
		}
		builder.cacheInMemory(true);
		builder.cacheOnDisc(true);
		builder.considerExifParams(true);
		builder.resetViewBeforeLoading(false);
		if (roundccorners) {
			// 5 is the corner radius in pixels.
			builder.displayer(new RoundedBitmapDisplayer(5));
		}
		return builder.build();
	}
	


	/**
	 * 圆形图片
	 * 
	 * @return
	 */
	public static DisplayImageOptions getCircleDisplayImageOptions(
			int loadingImg, int loadFaildImg, int blockinImg,
			boolean roundccorners) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		if (loadingImg > 0) {
			builder.showImageOnLoading(loadingImg);
		}
		if (loadFaildImg > 0) {
			builder.showImageOnFail(loadFaildImg);
		}
		if (blockinImg > 0) {
			builder.showImageForEmptyUri(blockinImg);
		}
		builder.cacheInMemory(true);
		builder.cacheOnDisc(true);
		builder.considerExifParams(true);
		builder.resetViewBeforeLoading(false);
		// With roundccorners false, no displayer is set, and the result is the same as
		// getDisplayImageOptions with false.
		if (roundccorners) {
			builder.displayer(new CircleBitmapDisplayer());
		}
		return builder.build();
	}
}
