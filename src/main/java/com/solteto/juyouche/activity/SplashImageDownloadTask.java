/*
 * Background runnable that downloads the splash image into activity.splashDrawable and, on
 * success, posts message 0 so that the handler shows it.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.CommonUtils;

class SplashImageDownloadTask implements Runnable {
    final SplashCallback callback;
    final String url;

    SplashImageDownloadTask(SplashCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // The field is written off the UI thread; SplashHandler reads it only after message 0
        // arrives.
        callback.activity.splashDrawable = CommonUtils.downloadBitmap(callback.activity.mCtx, url);
        // A failed download falls back to the cached image.
        if (callback.activity.splashDrawable != null) {
            callback.activity.handler.sendEmptyMessage(0);
        } else {
            callback.loadCachedImage();
        }
    }
}
