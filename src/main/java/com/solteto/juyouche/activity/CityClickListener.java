/*
 * Click handler that reuses the activity's shared intent to open GuJiaCityNewActivity for a result
 * with request code 120.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CityClickListener implements OnClickListener {
	final GuJiaActivity owner;

	CityClickListener(GuJiaActivity guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void onClick(View v) 
    {
		owner.intent.setClass(owner, GuJiaCityNewActivity.class);
		owner.startActivityForResult(owner.intent, 120);
	}
}
