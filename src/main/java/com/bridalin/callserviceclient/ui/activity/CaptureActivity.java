/*
 * Scans codes with the camera: onResume opens the camera and starts its preview, and ZbarManager
 * decodes each preview frame. The first frame that yields text releases the camera and ends the
 * screen, opening WebActivity for http or https links and toasting any other text. The preview is
 * drawn once the SurfaceView reports its surface created.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.util.ZbarManager;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.io.IOException;

/**
 * 扫一扫: every camera preview frame goes to zbar; a link opens WebActivity, other text is shown.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback,
		Camera.PreviewCallback {
	private Camera camera;
	private ZbarManager zbar = new ZbarManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing_capture);
		setTitleAndBackListener("扫一扫", this);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing in onPause gives the camera back to the system, and onResume opens a fresh
		// one, so the two calls must stay paired.
		releaseCamera();
	}

	private void releaseCamera() {
		if (camera != null) {
			// The callback is cleared before the preview stops, so no frame reaches onPreviewFrame
			// after the camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		String result = zbar.decode(data, size.width, size.height, false, 0, 0, size.width, size.height);
		// A null result means this frame held no code, and the next frame is tried.
		if (result == null) {
			return;
		}
		// Releasing first stops any more frames from arriving, so only one result is acted on.
		releaseCamera();
		if (result.startsWith("http://") || result.startsWith("https://")) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", "扫一扫");
			intent.putExtra("url", result);
			startIntent(intent);
		} else {
			ToastUtil.ToastBottow(this, result);
		}
		// The scanner closes in both branches, whether a link was opened or the text was shown.
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The preview display is attached only if onResume has already opened the camera.
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			onBackPressed();
		}
	}
}
