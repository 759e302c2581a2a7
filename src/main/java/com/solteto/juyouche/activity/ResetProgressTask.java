/*
 * Hides the item's progress container, sets its bar back to zero and starts a new download of the
 * item's url.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class ResetProgressTask implements Runnable {
    final DownloadProgressHolder holder;

    ResetProgressTask(DownloadProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.item.container.setVisibility(View.GONE);
        holder.item.progressBar.setProgress(0);
        holder.item.download(holder.item.url);
    }
}
