/*
 * Result callbacks for ApiRequest: a success body, an HTTP error with its status, or no network.
 */
package com.solteto.juyouche.http;

public interface ApiListener {
	void onSuccess(String responseText);
	/**
	 * 定义一些错误事件，出去200之外的其他错误
	 * @param statusCode
	 */
	void onHttpError(int statusCode, String responseText);
	
	void onNetworkError();
}
