/*
 * Click handler for the city screen's back button; it finishes GuJiaCityNewActivity without
 * setting any result.
 */
package com.solteto.juyouche.activity;

import android.view.View;

/**
 * 城市页返回
 */
class CityNewBackListener implements View.OnClickListener {
	final GuJiaCityNewActivity activity;

	CityNewBackListener(GuJiaCityNewActivity gjCityNewActivity) {
		activity = gjCityNewActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
