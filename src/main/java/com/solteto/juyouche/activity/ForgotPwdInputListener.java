/*
 * Receives text through InputCallback and puts it into activity.codeInput, replacing whatever that
 * field held.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.receiver.InputCallback;

class ForgotPwdInputListener implements InputCallback {

	final ForgotPwdActivity activity;

	ForgotPwdInputListener(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextReceived(String value) {
		activity.codeInput.setText(value);

	}
};
