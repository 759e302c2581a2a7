/*
 * Click handler that closes CarBussDetailNewActivity with result code 1; setResult runs before
 * finish so the caller receives that code.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class CarDetailCloseListener implements View.OnClickListener {
	final CarBussDetailNewActivity activity;
	
	CarDetailCloseListener(CarBussDetailNewActivity carBussDetailNewActivity) {
		activity = carBussDetailNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(1);
        activity.finish();
	}
}
