/*
 * Handles the price dialog's cancel button: it dismisses the dialog at once, then posts a
 * PriceDialogCancelRunnable that calls the callback's cancel 200 ms later.
 */
package com.solteto.juyouche.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

final class PriceDialogCancelListener implements View.OnClickListener {
	final Dialog dialog;
	final DialogCallback callback;
	
	PriceDialogCancelListener(Dialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	    // The new Handler binds to the looper of the thread handling the click, so cancel runs on
	    // that same thread.
	    new Handler().postDelayed(new PriceDialogCancelRunnable(this), 200);
	}
}
