/*
 * Downloads a video through the given HttpFileManager into the activity's videoLocalPath, passing
 * params and callback on unchanged.
 */
package com.solteto.juyouche.activity;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class VideoDownloadTask implements Runnable {
    final HttpFileManager manager;
    final String url;
    final Map params;
    final CloudOperationCallback callback;
    final ShowVideoActivity activity;

    VideoDownloadTask(ShowVideoActivity activity, HttpFileManager manager, String url, Map params, CloudOperationCallback callback) {
        this.activity = activity;
        this.manager = manager;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // videoLocalPath is read when run executes, not when the task is built, so it must be set
        // before this thread starts.
        manager.downloadFile(url, activity.videoLocalPath, params, callback);
    }
}
