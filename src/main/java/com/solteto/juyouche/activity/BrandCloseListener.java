/*
 * Click listener that finishes the CheJianDingPinPaiChaXunActivity it was built with, whatever
 * view was clicked.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BrandCloseListener implements OnClickListener{
	CheJianDingPinPaiChaXunActivity activity = null;
	BrandCloseListener(CheJianDingPinPaiChaXunActivity a){
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
