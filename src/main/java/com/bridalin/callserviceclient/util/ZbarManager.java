/*
 * Loads the native zbar library when the class is first initialised and exposes its image-decoding
 * call.
 */
package com.bridalin.callserviceclient.util;

public class ZbarManager {

		static {
			System.loadLibrary("zbar");
		}

		public ZbarManager() {

		}

		/**
		 * 调用本地zbar库解码图像数据
		 */
		public native String decode(byte[] yuv420sp, int width, int height,
				boolean isCrop, int x, int y, int cwidth, int cheight);

	}
