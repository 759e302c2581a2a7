/*
 * Handles the one-button dialog's button: it dismisses the dialog at once, then posts a
 * SingleDialogConfirmRunnable that calls the callback's confirm 200 ms later.
 */
package com.solteto.juyouche.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

final class SingleDialogConfirmListener implements View.OnClickListener {
	final Dialog dialog;
	final DialogCallback callback;
	
	SingleDialogConfirmListener(Dialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	    // The new Handler binds to the looper of the thread handling the click, so confirm runs on
	    // that same thread.
	    new Handler().postDelayed(new SingleDialogConfirmRunnable(this), 200);
	}
}
