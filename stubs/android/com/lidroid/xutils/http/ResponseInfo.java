// Working replacement for xUtils (com.lidroid.xutils): a successful response; result is the body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	/**
	 * Only the body here; the xUtils class also carries the status code and headers.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
