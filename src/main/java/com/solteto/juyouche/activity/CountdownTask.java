/*
 * Ticks once per second on activity.handler, lowering retryCount and showing it in hintView; at
 * zero it hides the hint and shows getCodeButton again.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class CountdownTask implements Runnable {

	final ForgotPwdActivity activity;

	CountdownTask(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.retryCount -= 1;
		// Starting from 60, the first tick shows 59 and the sixtieth restores the button.
		if (activity.retryCount > 0) {
			activity.hintView.setText("" + activity.retryCount);
			activity.handler.postDelayed(this, 1000L);
		} else {
			activity.hintView.setVisibility(View.GONE);
			activity.getCodeButton.setVisibility(View.VISIBLE);
		}
	}
};
