/*
 * Handles the two-button dialog's cancel button: it dismisses the dialog at once, then posts a
 * TextDialogCancelRunnable that calls the callback's cancel 200 ms later.
 */
package com.solteto.juyouche.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

final class TextDialogCancelListener implements View.OnClickListener {
	final Dialog dialog;
	final DialogCallback callback;
	
	TextDialogCancelListener(Dialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	    // The new Handler binds to the looper of the thread handling the click, so cancel runs on
	    // that same thread.
	    new Handler().postDelayed(new TextDialogCancelRunnable(this), 200);
	}
}
