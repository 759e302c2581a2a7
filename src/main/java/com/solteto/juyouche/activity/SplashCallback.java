/*
 * Handles the splash-image reply for SplashActivity and reports the outcome through its handler.
 * Message 0 shows activity.splashDrawable, and the delayed message 1 opens MainActivity. A reply
 * with a new image URL records its name and downloads it on a background thread. Any other outcome
 * falls back to the cached image, or sends only the delayed message 1 when no cached name exists.
 */
package com.solteto.juyouche.activity;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;

import org.json.JSONObject;

import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class SplashCallback implements ApiCallback {
    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        loadCachedImage();
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            try {
                JSONObject jsonObj = new JSONObject(result);

                if (jsonObj != null) {
                    if ("1".equals(jsonObj.optString("retcode"))) {
                        String imageUrl = jsonObj.optString("image");

                        if (!"".equals(imageUrl)) {
                            // Example: a URL ending in /img/spring.jpg gives the name spring, the
                            // text between the last slash and the last dot.
                            String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.lastIndexOf("."));

                            if (!imageName.equals(activity.cachedImageName)) {
                                activity.myShare.put("SplashImageCacheName", imageName);
                            }
                            new Thread(new SplashImageDownloadTask(this, imageUrl)).start();
                            return;
                        }
                    }
                }
                // A success with no image, or a retcode other than 1, falls back to the cache.
                loadCachedImage();
            } catch (Exception e) {
                e.printStackTrace();
                // A parse error skips the cached image and moves on to MainActivity after two
                // seconds.
                activity.handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        } else {
            loadCachedImage();
        }
    }

    /**
     * SplashImageDownloadTask also calls this from its background thread, so it touches no views:
     * it only sets the splashDrawable field and posts handler messages.
     */
    public void loadCachedImage() {
        // An empty cached name sends only the two-second exit message, with no image shown.
        if ("".equals(activity.cachedImageName)) {
            activity.handler.sendEmptyMessageDelayed(1, 2 * 1000);
        } else {
            File cachedFile = new File(CommonUtils.getImageCacheDir(activity), activity.cachedImageName);
            activity.splashDrawable = new BitmapDrawable(cachedFile.getPath());

            if (activity.splashDrawable != null) {
                activity.handler.sendEmptyMessage(0);
            } else {
                activity.handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        loadCachedImage();
    }
}
