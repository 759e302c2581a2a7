/*
 * Click handler that opens JiuCheShangPaiActivity from GuoHuShouYeActivity with an explicit intent
 * that carries no extras and asks for no result.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class UsedCarAuctionClickListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;
	
	UsedCarAuctionClickListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, JiuCheShangPaiActivity.class);
		activity.startActivity(intent);
	}
}
