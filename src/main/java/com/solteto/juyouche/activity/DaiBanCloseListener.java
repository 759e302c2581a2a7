/*
 * Click listener that finishes the DaiBanLinPaiActivity it was built with, whatever view was
 * clicked.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DaiBanCloseListener implements OnClickListener{
	DaiBanLinPaiActivity activity = null;
	
	DaiBanCloseListener(DaiBanLinPaiActivity a){
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
