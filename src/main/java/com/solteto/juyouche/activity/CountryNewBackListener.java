/*
 * Click handler for the area screen's back button; it finishes GuJiaCountryNewActivity without
 * setting a result, so the caller gets no area.
 */
package com.solteto.juyouche.activity;

import android.view.View;

/**
 * 返回
 *
 */
class CountryNewBackListener implements View.OnClickListener {
	final GuJiaCountryNewActivity activity;

	CountryNewBackListener(GuJiaCountryNewActivity gjCountryNewActivity) {
		activity = gjCountryNewActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
