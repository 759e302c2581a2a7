/*
 * Dialog listener that restarts the camera preview in RecorderVideoActivity, opening the camera
 * first if camera is null.
 */
package com.solteto.juyouche.activity;

import android.content.DialogInterface;

import com.easemob.util.EMLog;

import java.io.IOException;

class RetryPreviewListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    RetryPreviewListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();

        if (activity.camera == null) {
            activity.openCamera();
        }
        // The preview display is attached before startPreview, then configureCamera runs; an
        // IOException here is only logged, and the dialog stays dismissed.
        try {
            activity.camera.setPreviewDisplay(activity.surfaceHolder);
            activity.camera.startPreview();
            activity.configureCamera();
        } catch (IOException e) {
            EMLog.e("video", "start preview fail " + e.getMessage());
        }
    }
}
