/*
 * Holds static image-selection counters: the maximum allowed and the current count.
 */
package com.obvinia.multiphotopicker.activity.entity;

public class ImageInit {
	//最多选择多少张图片
	public static int imageMaxCount;
	//现在选择多少张图片
	public static int imageCount = 0;
}
