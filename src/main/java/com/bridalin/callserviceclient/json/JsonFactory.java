/*
 * Sends requests to the server and reports each result through an AccessServerInterface callback.
 * GET and POST requests go through VolleyUtils, while multipart uploads run in an AsyncTask using
 * Apache HttpClient and report progress through uploadBack. Every getSend overload stores its
 * callback in the single mInterface field, and callbacks read that field only when they fire. As a
 * result, a later getSend on the same instance changes which listener pending requests notify. A
 * non-empty body reaches onReceiveData as a raw string, while an empty body or a failure is
 * reported through overTime.
 */
package com.bridalin.callserviceclient.json;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.json.util.HttpListener;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.json.util.VolleyUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class JsonFactory {
	private AccessServerInterface mInterface;
	/**
	 * Static, so constructing any JsonFactory replaces the context used by all instances.
	 */
	public static Context context;
	public static final int FLAG = -888;

	public JsonFactory(Context c) {
		context = c;
	}

	/**
	 * getSend 方法描述：用get方式来连接后台.
	 */
	public void getSend(int infaceNo, AccessServerInterface access, String url) {
		// The listener has to be stored before the request starts, because the anonymous Volley
		// listener reads mInterface when the response arrives.
		mInterface = access;
		request(context, url, infaceNo);
	}

	/**
	 * getSend 方法描述：用post方式来连接后台.
	 */
	public void getSend(int infaceNo, AccessServerInterface access, Map<String, String> map) {
		mInterface = access;
		// getMap is used only for this log line; a map holding a=1 and b=2 is logged as the
		// endpoint URL followed by "a=1&b=2&", while the actual parameters go to PostVolley as the
		// map.
		Utils.debug("请求：" + infaceNo, Constant.getQuestURL(infaceNo) + getMap(map));
		request(context, Constant.getQuestURL(infaceNo), infaceNo, map);
	}

	/**
	 * getSend 方法描述：用post方式上传参数和文件.
	 */
	public void getSend(int infaceNo, AccessServerInterface access, String url, Map<String, String> map, String path,
                        uploadBack back) {
		mInterface = access;
		uploadSubmit(infaceNo, url, map, path, back);
	}
	/**
	 * * volley方式请求GET持异步
	 * **/
	public void request(Context context, final String url,final int infaceNo) {
		// A failure and a blank body are both reported through overTime; this class does not call
		// accessServer anywhere.
		VolleyUtils.getInstance(context).GetVolley(context, url, new HttpListener() {

			@Override
			public void httpSucceed(String result) {
				if (TextUtils.isEmpty(result)) {
					mInterface.overTime(infaceNo);
				} else {
					mInterface.onReceiveData(infaceNo, result);
				}
			}

			@Override
			public void httpLoading() {

			}

			@Override
			public void httpFail() {
					mInterface.overTime(infaceNo);
			}
		});
	}
	/**
	 * * volley方式请求POST持异步
	 * **/
	public void request(Context context, final String url, final int infaceNo,
                        final Map<String, String> map) {
		VolleyUtils.getInstance(context).PostVolley(context, url, map, new HttpListener() {

			@Override
			public void httpSucceed(String result) {
				Log.e("返回值",result);
				if (TextUtils.isEmpty(result)) {
					mInterface.overTime(infaceNo);
				} else {
					mInterface.onReceiveData(infaceNo, result);
				}
			}

			@Override
			public void httpLoading() {

			}

			@Override
			public void httpFail() {
				mInterface.overTime(infaceNo);
			}
		});
	}

	/**
	 * uploadSubmit 方法描述：用于post数据上传操作
	 */
	public void uploadSubmit(final int infaceNo, final String url, final Map<String, String> map,
			final String file, final uploadBack back) {

		// doInBackground runs off the main thread, while onPreExecute, onProgressUpdate and
		// onPostExecute run on the UI thread, so interface callbacks and back() fire there.
		AsyncTask<Void, Long, String> task = new AsyncTask<Void, Long, String>() {

			@Override
			protected void onPostExecute(String result) {
				if (TextUtils.isEmpty(result)) {
					mInterface.overTime(infaceNo);
				} else {
					mInterface.onReceiveData(infaceNo, result);
				}
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {

				super.onPreExecute();
			}

			@Override
			protected void onProgressUpdate(Long... values) {
				back.back(values[0]);
				super.onProgressUpdate(values);
			}

			@Override
			protected String doInBackground(Void... params) {
				// If the request throws, is stays null, NetWork.getString returns null, and
				// onPostExecute reports overTime.
				InputStream is = null;
				// 用于将数据上传到服务器
				MyMultipartEntity mpEntity = new MyMultipartEntity();

				HttpPost post = new HttpPost(url);

				try {

					// 将参数遍历存放到可变参数中
					if (map != null && !map.isEmpty()) {
						for (Map.Entry<String, String> entry : map.entrySet()) {
							StringBody par = new StringBody(entry.getValue(), Charset.forName("UTF-8"));
							mpEntity.addPart(entry.getKey(), par);
						}
					}

					// file must not be null: "" means no attachment, and any other value is sent
					// as the part named "pic".
					if (!file.equals("")) {
						Log.e("imagePath", "imagePath=" + file);
						FileBody bin = new FileBody(new File(file)); // 存放文件

						mpEntity.addPart("pic", bin);

					}
					mpEntity.setPropressListener(new MyMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {

							// Hands the count from the uploading thread to onProgressUpdate, which
							// passes it to back on the UI thread.
							publishProgress(num);
						}
					});

					post.setEntity(mpEntity);

					DefaultHttpClient dhc = new DefaultHttpClient();
					HttpResponse response = dhc.execute(post);
					is = response.getEntity().getContent();

				} catch (Exception e) {
					post.abort();
					e.printStackTrace();
				}
				// The body is read fully before the abort that follows, so aborting does not cut
				// off the response.
				String result = NetWork.getString(is);
				post.abort();// 读取返回值后把请求停止
				return result;
			}
		};

		task.execute();
	}

	/**
	 * Joins entries in the map's key-set order, each followed by "&"; a null map gives "" and an
	 * empty map also gives "".
	 */
	private String getMap(Map<String, String> map) {
		String resoult = "";

		if (map != null) {
			StringBuffer data = new StringBuffer();
			Object[] keyArray = map.keySet().toArray();
			Object key;
			Object value;
			for (int i = 0; i < keyArray.length; i++) {
				key = keyArray[i];
				value = map.get(key);
				data.append(key + "=" + value).append("&");

			}
			resoult = data.toString();

		}
		return resoult;

	}

	/**
	 * Receives upload progress counts from MyMultipartEntity's listener, delivered on the UI
	 * thread.
	 */
	public interface uploadBack {
		void back(long size);
	}

}
