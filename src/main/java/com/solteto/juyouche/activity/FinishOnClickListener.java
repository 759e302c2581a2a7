/*
 * Closes RecorderVideoActivity when the dialog button is pressed, whichever dialog or button fired
 * it.
 */
package com.solteto.juyouche.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    FinishOnClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
    }
}
