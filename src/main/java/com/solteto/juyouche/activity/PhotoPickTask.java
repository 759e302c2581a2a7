/*
 * Gets the file path of a picked photo's Uri through the activity's photoHelper and, if the path
 * is not empty, posts it as message 100 to the activity's handler for upload.
 */
package com.solteto.juyouche.activity;

import android.net.Uri;
import android.os.Message;

class PhotoPickTask implements Runnable {
    final IdtyAuthenActivity activity;
    final Uri uri;

    PhotoPickTask(IdtyAuthenActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        String path = activity.photoHelper.getImagePath(false, this.uri);
        if (!"".equals(path)) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 100;
            msg.obj = path;
            activity.handler.sendMessage(msg);
        }
    }
}
