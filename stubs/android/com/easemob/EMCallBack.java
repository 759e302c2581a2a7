// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMCallBack: the result of an asynchronous chat operation (sign-in, sending a message).
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
