// Working replacement for xUtils (com.lidroid.xutils): holds the request methods HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		/**
		 * Only POST here; the xUtils enum also has GET, PUT, DELETE and others.
		 */
		POST
	}
}
