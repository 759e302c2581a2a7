// Working replacement for xUtils (com.lidroid.xutils): the callback of HttpUtils.send, called on the
// thread that sent the request (the main thread when sent from there).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	/**
	 * Only these two callbacks here; the xUtils class also has onStart, onLoading and onCancelled,
	 * which do nothing unless overridden.
	 */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
