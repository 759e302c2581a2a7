/*
 * Forwards video download events to ShowVideoActivity, running success and progress updates on the
 * UI thread through runOnUiThread.
 */
package com.solteto.juyouche.activity;

import com.easemob.cloud.CloudOperationCallback;

import java.io.File;

/**
 * 视频下载的进度和结果，转到界面线程；失败时删掉没下完的文件
 */
class DownloadProgressHolder implements CloudOperationCallback {
	final ShowVideoActivity item;

	DownloadProgressHolder(ShowVideoActivity item) {
		this.item = item;
	}

	@Override
	public void onSuccess(String result) {
		item.runOnUiThread(new ResetProgressTask(this));
	}

	@Override
	public void onProgress(int progress) {
		item.runOnUiThread(new ProgressUpdateTask(this, progress));
	}

	@Override
	public void onError(String message) {
		// Runs on whichever thread reports the error and touches no views; it only removes the
		// file at videoLocalPath.
		new File(item.videoLocalPath).delete();
	}
}
