/*
 * Runs on the UI thread after a successful download: it hands the local file to
 * FileUtils.openFile, then closes the activity.
 */
package com.solteto.juyouche.activity;

import com.easemob.util.FileUtils;

class OpenFileTask implements Runnable {
    final DownloadCallback callback;

    OpenFileTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        FileUtils.openFile(callback.task.activity.localFile, callback.task.activity);
        callback.task.activity.finish();
    }
}
