/*
 * Handler for ForgotPwdActivity whose handleMessage does nothing beyond the base Handler.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

class ForgotPwdHandler extends Handler {

	final ForgotPwdActivity activity;

	ForgotPwdHandler(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
	}

};
