// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// CloudOperationCallback: progress and result of a chat file transfer (HttpFileManager).
package com.easemob.cloud;

public interface CloudOperationCallback {

	void onSuccess(String result);

	void onError(String message);

	void onProgress(int progress);
}
