/*
 * Opens a page in a WebView, with the title and URL taken from Intent extras, where a missing
 * extra becomes an empty string. onCreate configures the WebView through loadWebView before
 * loading the URL, so the layout, zoom and JavaScript settings already apply to the first page.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bridalin.callserviceclient.R;

public class WebActivity extends BaseActivity {
	@InjectView(R.id.web)
	WebView mWebview;
	public String t;
	public String url;
	@InjectView(R.id.title_text)
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.inject(this);
		t = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
		title.setText(t);
		loadWebView();
		mWebview.loadUrl(url);
	}

	@OnClick(R.id.title_back)
	void back() {
		onBackPressed();
	}

	public void loadWebView() {

		WindowManager manager = getWindowManager();
		Display display = manager.getDefaultDisplay();
		int width = display.getWidth();
		WebSettings mWebViewSetting = mWebview.getSettings();
		mWebViewSetting.setBuiltInZoomControls(false);
		// Width buckets pick the layout: e.g. 480 px uses NARROW_COLUMNS, exactly 540 px uses the
		// density-based zoom in setWeith, and anything wider than 720, such as 1080, gets a wide
		// viewport fitted to the screen by overview mode.
		if (width != 540 && width <= 720) {
			mWebViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		}
		else if (width == 540) {
			setWeith(mWebViewSetting);
		}
		else {
			mWebViewSetting.setUseWideViewPort(true);
			mWebViewSetting.setLoadWithOverviewMode(true);
		}
		mWebViewSetting.setSaveFormData(true);
		mWebViewSetting.setAllowFileAccess(false);
		mWebViewSetting.setJavaScriptEnabled(true);
		mWebViewSetting.setPluginState(WebSettings.PluginState.ON);
		mWebViewSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Geolocation data is kept under the app's private "database" directory.
		String dbPath = this.getApplicationContext().getDir("database",
		    Context.MODE_PRIVATE).getPath();
		mWebViewSetting.setGeolocationDatabasePath(dbPath);
		mWebViewSetting.setDomStorageEnabled(true);
		mWebview.requestFocus();
		mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// setAllowContentAccess and setLayerType exist from API level 11, so they are only called
		// there; the WebView then renders in software.
		if (Build.VERSION.SDK_INT >= 11) {
			mWebViewSetting.setAllowContentAccess(false);
			mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load each link itself instead of handing it to
				// another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				System.out.println(view.getMeasuredWidth() + "<--------------->" + view.getWidth() + ":");
			}

			// Load errors are only printed; the WebView keeps whatever it shows.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				System.out.println(failingUrl + "<<<___________________" + view.getMeasuredWidth());
			}

		});
	}

	/**
	 * Maps densityDpi 120, 160 and 240 to CLOSE, MEDIUM and FAR default zoom; any other density,
	 * such as 320, keeps the WebView's default zoom.
	 */
	public void setWeith(WebSettings mWebViewSetting) {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		//屏幕密度
		int mDensity = metric.densityDpi;
		if (mDensity == 120) {
			mWebViewSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		}
		else if (mDensity == 160) {
			mWebViewSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}
		else if (mDensity == 240) {
			mWebViewSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}
}
