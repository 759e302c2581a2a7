/*
 * Click handler that opens NianJianWeiTuoActivity from GuoHuShouYeActivity with a plain explicit
 * intent that carries no extras and asks for no result back.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击年检代办入口
 * 
 *
 */
class AnnualInspectionEntryListener implements View.OnClickListener {
	final GuoHuShouYeActivity activity;
	
	AnnualInspectionEntryListener(GuoHuShouYeActivity guoHuShouYeActivity) {
		activity = guoHuShouYeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NianJianWeiTuoActivity.class);
		activity.startActivity(intent);		
	}
}
