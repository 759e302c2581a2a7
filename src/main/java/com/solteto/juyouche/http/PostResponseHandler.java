package com.solteto.juyouche.http;

import org.apache.http.Header;

class PostResponseHandler extends com.a.a.a.g {
	
	final HttpManager manager;
	
	PostResponseHandler(HttpManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBytes) {
		this.manager.callback.onSuccess(this.manager.decodeBytes(responseBytes, this.b()));
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBytes,
			Throwable error) {
		this.manager.callback.onFailure(this.manager.decodeBytes(responseBytes, this.b()));
	}
}
