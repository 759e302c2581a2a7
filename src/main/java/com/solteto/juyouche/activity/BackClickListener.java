/*
 * Click handler that closes the owning GuJiaActivity by calling finish when the back view is
 * tapped.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final GuJiaActivity owner;

	BackClickListener(GuJiaActivity guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
