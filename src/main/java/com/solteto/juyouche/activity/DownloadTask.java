/*
 * Downloads a file message's remote file to its local path through HttpFileManager, using the
 * configured storage URL and the given params.
 */
package com.solteto.juyouche.activity;

import com.easemob.chat.EMChatConfig;
import com.easemob.chat.FileMessageBody;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class DownloadTask implements Runnable {
    final ShowNormalFileActivity activity;
    final FileMessageBody body;
    final Map params;

    DownloadTask(ShowNormalFileActivity activity, FileMessageBody body, Map params) {
        this.activity = activity;
        this.body = body;
        this.params = params;
    }

    @Override
    public void run() {
        // The DownloadCallback keeps a reference to this task, so the UI-thread runnables reach
        // the activity through callback.task.activity.
        new HttpFileManager(activity, EMChatConfig.getInstance().getStorageUrl()).downloadFile(body.getRemoteUrl(), body.getLocalUrl(), params, new DownloadCallback(this));
    }
}
