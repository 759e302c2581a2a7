/*
 * Click listener that closes the given activity by calling finish on it, whichever view was
 * clicked.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 * 关闭OnClickListener
 */
class CloseClickListener implements View.OnClickListener {
	
	final CheJianDingVin activity;
	
	CloseClickListener(CheJianDingVin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
