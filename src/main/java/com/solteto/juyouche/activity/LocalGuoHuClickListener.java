/*
 * Click handler that opens BenDiGuoHuActivity from GuoHuShouYeActivity with an explicit intent
 * that carries no extras or request code.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class LocalGuoHuClickListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;
	
	LocalGuoHuClickListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BenDiGuoHuActivity.class);
		activity.startActivity(intent);
	}
}
