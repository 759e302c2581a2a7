/*
 * Sets the progress bar of the item held by a DownloadProgressHolder to the given value.
 */
package com.solteto.juyouche.activity;

class ProgressUpdateTask implements Runnable {
    final DownloadProgressHolder holder;
    final int progress;

    ProgressUpdateTask(DownloadProgressHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        holder.item.progressBar.setProgress(progress);
    }
}
