package com.bridalin.callserviceclient.json.util;

/**
 * Result of one Volley request, delivered on the thread that made it.
 */
public interface HttpListener {
	void httpSucceed(String result);

	void httpLoading();

	/**
	 * Carries no reason or code, so callers learn only that the request failed.
	 */
	void httpFail();
}
