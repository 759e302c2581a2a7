/*
 * Runs off the UI thread to get a camera photo's path from the activity's photoHelper and, if the
 * path is not empty, posts it as message 100 to the activity's handler.
 */
package com.solteto.juyouche.activity;

import android.os.Message;

class CameraCaptureTask implements Runnable {
    final IdtyAuthenActivity activity;

    CameraCaptureTask(IdtyAuthenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String path = activity.photoHelper.getImagePath(true, null);
        if (!"".equals(path)) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 100;
            msg.obj = path;
            activity.handler.sendMessage(msg);
        }
    }
}
