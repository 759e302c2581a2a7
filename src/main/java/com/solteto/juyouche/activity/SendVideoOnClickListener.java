/*
 * Dismisses the dialog before calling sendVideo(null) on RecorderVideoActivity; which button was
 * pressed is not checked.
 */
package com.solteto.juyouche.activity;

import android.content.DialogInterface;

class SendVideoOnClickListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    SendVideoOnClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        activity.sendVideo(null);
    }
}
