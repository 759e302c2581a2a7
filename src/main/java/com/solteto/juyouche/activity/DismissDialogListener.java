/*
 * A click listener tied to one dialog: any click on the view it is set on dismisses that dialog
 * and leaves the owning activity running.
 */
package com.solteto.juyouche.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final HongbaoChuanjianActivity activity;
    final Dialog dialog;

    DismissDialogListener(HongbaoChuanjianActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
