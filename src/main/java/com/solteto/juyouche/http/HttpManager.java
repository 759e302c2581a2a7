/*
 * Shared HTTP gateway for GET and POST. getInstance builds one manager and the static client. Each
 * call stores its callback, adds the stored user id and token as headers, and passes the request
 * to a Get or Post response handler that reports back through that callback. Bytes become text
 * through decodeBytes. The client retries up to three times with a 60-second timeout.
 */
package com.solteto.juyouche.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.utils.CommonUtils;

import java.io.UnsupportedEncodingException;

public class HttpManager {

	private static HttpManager instance = null;
	
	private static AsyncHttpClient syncClient = null;
	
	private SharedPrefs prefs = null;
	
	ApiCallback callback = null;

	private AsyncHttpClient client = null; 

	public HttpManager() {
		this.client = new AsyncHttpClient();
		this.client.setMaxRetriesAndTimeout(3, 60000);
	}

	/**
	 * The first call also creates syncClient, which get and post require.
	 */
	public static HttpManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpManager();
			HttpManager.initSyncClient();
		}
		return instance;
	}
	
	private static void initSyncClient() {
		syncClient = new AsyncHttpClient();
		syncClient.setMaxRetriesAndTimeout(3, 60000);
	}

	
	public String decodeBytes(final byte[] bytes, final String charset) {
		String res = null;
		try {
			// Null bytes give null; an unknown charset name is logged and also gives null.
			res = (bytes == null) ? null : new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			Log.e("HttpManager", "Encoding response into string failed", e);
		}
		return res;
	}
	
	public void get(Context context, String url, RequestParams params, ApiCallback callback) {
		if (syncClient == null || context == null) {
			this.callback.onNetworkError();
			return;
		}
		
		// The callback must be stored before the handler is built, because GetResponseHandler
		// copies it in its constructor.
		this.setCallback(callback);
		
		if (!CommonUtils.isNetworkAvailable(context)) { // 网络连接错误
			this.callback.onNetworkError();
		} else {
			if (this.prefs == null) {
				this.prefs = new SharedPrefs(context);
			}
			String userId = this.prefs.getString("user_id", "");
			String userToken = this.prefs.getString("user_token", "");
			// Headers go onto the shared static client and stay on it for later requests; a
			// missing id or token is sent as an empty string.
			syncClient.addHeader("", "1");
			syncClient.addHeader("", "1.0");
			syncClient.addHeader("uid", userId);
			syncClient.addHeader("token", userToken);
			syncClient.get(url, params, new GetResponseHandler(this));
		}
	}
	
	public void setCallback(ApiCallback callback) {
		this.callback = callback;
	}
	
	public void post(Context context, String url, RequestParams params, ApiCallback callback) {
		if (syncClient == null || context == null) {
			this.callback.onNetworkError();
			return;
		}
		
		// Same order as in get: store the callback first, because PostResponseHandler copies it
		// when it is built.
		this.setCallback(callback);
		
		if (!CommonUtils.isNetworkAvailable(context)) { // 网络连接错误
			this.callback.onNetworkError();
		} else {
			if (this.prefs == null) {
				this.prefs = new SharedPrefs(context);
			}
			String userId = this.prefs.getString("user_id", "");
			String userToken = this.prefs.getString("user_token", "");
			syncClient.addHeader("", "1");
			syncClient.addHeader("", "1.0");
			syncClient.addHeader("uid", userId);
			syncClient.addHeader("token", userToken);
			syncClient.post(url, params, new PostResponseHandler(this));
		}
	}
}
