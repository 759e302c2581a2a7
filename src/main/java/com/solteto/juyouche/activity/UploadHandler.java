/*
 * Handles message 100, the message code that CameraCaptureTask and PhotoPickTask post, whose obj
 * is a local image path. It uploads that file with type 2 to the image upload URL. It sets the
 * activity's step to 0 first, which IdentityAuthCallback reads as an image upload reply.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;

import java.io.File;

class UploadHandler extends Handler {
    final IdtyAuthenActivity activity;

    UploadHandler(IdtyAuthenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                String uri = (String) msg.obj;
                File file = new File(uri);
                // A path that no longer points to an existing file is dropped without any message
                // to the user.
                if (file != null && file.exists()) {
                    try {
                        RequestParams params = new RequestParams();
                        params.put("file", file);
                        params.put("type", "2");
                        activity.step = 0;
                        activity.requestHelper.post(activity.mCtx,
                                Constants.IMAGEUPLOAD_URL, params,
                                activity.uploadCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }
}
