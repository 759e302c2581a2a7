/*
 * Turns a POST byte response into text using the handler's charset and passes it to the callback
 * HttpManager held when this handler was built, so later requests do not redirect it.
 */
package com.solteto.juyouche.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PostResponseHandler extends AsyncHttpResponseHandler {
	
	final HttpManager manager;

	final ApiCallback callback;
	
	PostResponseHandler(HttpManager manager) {
		super();
		this.manager = manager;
		this.callback = manager.callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
		this.callback.onSuccess(this.manager.decodeBytes(responseBytes, this.getCharset()));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBytes,
			Throwable error) {
		// An expired token answers 401 with a body whose retcode the callbacks read.
		if (statusCode == 401) {
			this.callback.onSuccess(this.manager.decodeBytes(responseBytes, this.getCharset()));
			return;
		}
		// When the body is null, decodeBytes returns null, so onFailure receives null too.
		this.callback.onFailure(this.manager.decodeBytes(responseBytes, this.getCharset()));
	}
}
