/*
 * Runs on the UI thread after a failed download: it removes any partial local file, toasts the
 * error and closes the viewer.
 */
package com.solteto.juyouche.activity;

import android.widget.Toast;

class ErrorTask implements Runnable {
    final DownloadCallback callback;
    final String message;

    ErrorTask(DownloadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The exists and isFile checks keep delete away from a missing path or a directory.
        if (callback.task.activity.localFile != null && callback.task.activity.localFile.exists() && callback.task.activity.localFile.isFile())
            callback.task.activity.localFile.delete();
        Toast.makeText(callback.task.activity, "下载文件失败: " + message, Toast.LENGTH_SHORT).show();
        callback.task.activity.finish();
    }
}
