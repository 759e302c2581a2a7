/*
 * Click handler that finishes the GuJiaDetails screen when its back control is tapped, without
 * setting any result.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class DetailsBackListener implements View.OnClickListener {

	final GuJiaDetails gjDetails;

	DetailsBackListener(GuJiaDetails guJiaDetails) {
		gjDetails = guJiaDetails;
	}

	@Override
	public void onClick(View v) {
		gjDetails.finish();
	}
}
