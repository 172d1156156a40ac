/*
 * Wraps one shared Volley request queue and sends form POST and plain GET requests, handing each
 * result back to an HttpListener. Each call builds its own Handler, posts a loading message first,
 * then reuses one obtained Message for whichever of the success or error callbacks fires. Requests
 * are tagged with the caller's class so they can be cancelled later.
 */
package com.bridalin.callserviceclient.json.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class VolleyUtils {
	/**
	 * Created on the first getInstance call; later calls ignore their context and return this same
	 * object.
	 */
	private static VolleyUtils instance;
	private RequestQueue mRequestQueue;
	private int timeOut = 20000;
	/**
	 * The three what-codes the per-request handlers switch on to pick the listener callback.
	 */
	public final int REQUEST_SUCCEED = 0;
	public final int REQUEST_FAIL = -1;
	public final int REQUEST_LOADING = 1;

	private VolleyUtils(Context context) {
		// The queue is built from whatever context was passed first and is shared by every later
		// request.
		mRequestQueue = Volley.newRequestQueue(context);
	}

	public static VolleyUtils getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyUtils(context);
			return instance;
		}
		return instance;
	}

	/**
	 * VOLLEY---POST请求
	 * 
	 * @param context
	 * @param url
	 * @param parms
	 * @param listener
	 */
	public void PostVolley(Context context, String url,
			final Map<String, String> parms, final HttpListener listener) {

		Utils.debug("PostVolley请求URL: " + url);
		Utils.debug("PostVolley请求parms: " + parms.toString());
		// A no-argument Handler binds to the calling thread's Looper, so this must be called from
		// such a thread (normally the UI thread), where the listener then runs.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case REQUEST_SUCCEED:
					listener.httpSucceed(msg.obj.toString());
					break;
				case REQUEST_FAIL:
					listener.httpFail();
					break;
				case REQUEST_LOADING:
					listener.httpLoading();
					break;
				}

			}
		};

		// Queued before the request is added, so httpLoading is delivered before either result
		// callback.
		handler.sendEmptyMessage(REQUEST_LOADING);

		// Only one Message is obtained because Volley calls exactly one of the success or error
		// listeners per request.
		final Message msg = handler.obtainMessage();

		StringRequest stringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						msg.what = REQUEST_SUCCEED;
						msg.obj = response;
						handler.sendMessage(msg);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						msg.what = REQUEST_FAIL;
						String errorMsg = error.toString();
						Utils.debug("VolleyError:",error+"");
						// The error kind is found by substring in error.toString(), which begins
						// with the Volley error class name, e.g.
						// "com.android.volley.TimeoutError".
						if (errorMsg.contains("TimeoutError")) {
							msg.obj = "请求超时，请重新连接";
						} else if (errorMsg.contains("ServerError")) {
							msg.obj = "与服务器断开";
						} else {
							msg.obj = "网络中断，请查看网络是否连接";
						}
						handler.sendMessage(msg);
					}
				}){
					@Override
					protected Map<String, String> getParams() throws AuthFailureError {
						// Volley form-encodes this map as the POST body.
						return parms;
					}
				};
		stringRequest.setTag(context.getClass().toString());
		// 20000 ms initial timeout, one retry, backoff multiplier 1.0 so the retry also waits
		// 20000 ms.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut,1, 1.0f));

		mRequestQueue.add(stringRequest);

	}
	/**
	 * VOLLEY--GET请求
	 * @param context
	 * @param url
	 * @param listener
	 */
	public  void GetVolley(Context context,String url, final HttpListener listener) {
		Utils.debug("GetVolley请求URL: " + url);
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case REQUEST_SUCCEED:
					listener.httpSucceed(msg.obj.toString());
					break;
				case REQUEST_FAIL:
					listener.httpFail();
					break;
				case REQUEST_LOADING:
					listener.httpLoading();
					break;
				}
			}
		};
		handler.sendEmptyMessage(REQUEST_LOADING);
		
		final Message msg = handler.obtainMessage();
		// Same flow as PostVolley, but with no body and Volley's default retry policy instead of
		// the 20000 ms one.
		StringRequest stringRequest = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
	
					@Override
					public void onResponse(String response) {
						msg.what = REQUEST_SUCCEED;
						msg.obj = response;
						handler.sendMessage(msg);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						msg.what = REQUEST_FAIL;
						String errorMsg = error.toString();
						if (errorMsg.contains("TimeoutError")) {
							msg.obj = "请求超时，请重新连接";
						} else if (errorMsg.contains("ServerError")) {
							msg.obj = "与服务器断开";
						} else {
							msg.obj = "网络中断，请查看网络是否连接";
						}
						handler.sendMessage(msg);
					}
				});
		// The tag is the class's toString, e.g. "class
		// com.bridalin.callserviceclient.ui.activity.AboutActivity".
		stringRequest.setTag(context.getClass().toString());
		mRequestQueue.add(stringRequest);
	
	}
	
	/**
	 * 取消VOLLEY之前的请求
	 */
	public void cancelAllRequest(){
		// Requests are tagged with their Activity's class name, so a filter that takes every
		// request cancels them all.
		mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
	}
}
