/*
 * UI-thread runnable that writes one download progress value into ShowNormalFileActivity's
 * progress bar.
 */
package com.solteto.juyouche.activity;

class ProgressTask implements Runnable {
    final DownloadCallback callback;
    final int progress;

    ProgressTask(DownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.task.activity.progressBar.setProgress(progress);
    }
}
