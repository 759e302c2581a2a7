/*
 * Click handler that opens DaiBanLinPaiActivity from GuoHuShouYeActivity with an explicit intent
 * that carries no extras or request code.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class PendingListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;

	PendingListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DaiBanLinPaiActivity.class);
		activity.startActivity(intent);
	}
}
