/*
 * Dismisses the dialog, then sends the recorded video through RecorderVideoActivity.sendVideo with
 * a null view.
 */
package com.solteto.juyouche.activity;

import android.content.DialogInterface;

class SendVideoConfirmListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    SendVideoConfirmListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();

        activity.sendVideo(null);
    }
}
