/*
 * Receives the events of a file download started by DownloadTask and moves each one onto the UI
 * thread of the task's ShowNormalFileActivity. There ErrorTask, ProgressTask or OpenFileTask does
 * the work.
 */
package com.solteto.juyouche.activity;

import com.easemob.cloud.CloudOperationCallback;

class DownloadCallback implements CloudOperationCallback {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onError(String msg) {
        task.activity.runOnUiThread(new ErrorTask(this, msg));
    }

    @Override
    public void onProgress(int progress) {
        task.activity.runOnUiThread(new ProgressTask(this, progress));
    }

    @Override
    public void onSuccess(String result) {
        task.activity.runOnUiThread(new OpenFileTask(this));
    }
}
