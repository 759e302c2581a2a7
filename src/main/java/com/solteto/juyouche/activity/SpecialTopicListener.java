/*
 * Click handler that opens ZhuanJiTiDangActivity from GuoHuShouYeActivity with an explicit intent
 * that carries no extras or request code.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class SpecialTopicListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;

	SpecialTopicListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ZhuanJiTiDangActivity.class);
		activity.startActivity(intent);
	}
}
