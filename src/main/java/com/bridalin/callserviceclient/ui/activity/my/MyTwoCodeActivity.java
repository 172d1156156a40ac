/*
 * Shows a QR code of the stored user id: zxing's QRCodeWriter encodes the id as text into a
 * 400-by-400 bit matrix, which is copied pixel by pixel into a bitmap and set on the image view.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 我的二维码: a QR code of the logged-in user's id.
 */
public class MyTwoCodeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * One size serves both the matrix and the bitmap, so each matrix cell maps to exactly one
	 * pixel.
	 */
	private static final int SIZE = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_code);
		setTitleAndBackListener("我的二维码", this);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(AppInfo.getId() + "", BarcodeFormat.QR_CODE, SIZE, SIZE);
			Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
			for (int y = 0; y < SIZE; y++) {
				for (int x = 0; x < SIZE; x++) {
					// Set bits become black and clear bits white; at 400 by 400 this makes 160,000
					// setPixel calls.
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			((ImageView) findViewById(R.id.two_code_img)).setImageBitmap(bitmap);
		} catch (WriterException e) {
			// If encoding fails, the image view keeps whatever image the layout gave it.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			onBackPressed();
		}
	}
}
