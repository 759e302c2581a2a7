package com.solteto.juyouche.activity;

import android.view.View;

class GuoHuBackListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;
	
	GuoHuBackListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		// Closes the page.
		activity.finish();
	}
}
