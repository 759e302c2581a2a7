// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMValueCallBack: the result of an asynchronous chat operation that yields a value.
package com.easemob;

public interface EMValueCallBack<T> {

	void onSuccess(T value);

	void onError(int code, String message);
}
