// Working replacement for xUtils (com.lidroid.xutils): sends a request through android-async-http and
// hands the text answer (or the failure) to a RequestCallBack on the sending thread's looper.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.FileNotFoundException;

import org.apache.http.Header;

public class HttpUtils {

	private final AsyncHttpClient client = new AsyncHttpClient();

	/** POSTs the body parameters to url (with the query-string parameters appended). */
	public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<String> callBack) {
		if (params == null) {
			params = new RequestParams();
		}
		com.loopj.android.http.RequestParams body;
		try {
			body = params.toBody();
		} catch (FileNotFoundException e) {
			callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
			return;
		}
		// The method argument is ignored and every request goes out as a POST, unlike xUtils,
		// which sends the method it is given.
		client.post(params.appendQueryTo(url), body, new TextHttpResponseHandler("UTF-8") {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				callBack.onSuccess(new ResponseInfo<String>(responseString));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				String message = responseString != null ? responseString
						: throwable != null ? throwable.getMessage() : "HTTP " + statusCode;
				callBack.onFailure(new HttpException("HTTP " + statusCode + ": " + message, throwable),
						message);
			}
		});
	}
}
