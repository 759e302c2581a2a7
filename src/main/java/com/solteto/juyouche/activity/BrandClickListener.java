/*
 * Click handler that reuses the activity's shared intent to open GuJiaBrandFilterActivity for a
 * result under request code 100, with isPublic set to true.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BrandClickListener implements OnClickListener {
	final GuJiaActivity owner;

	BrandClickListener(GuJiaActivity guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void onClick(View v) 
    {	
		// Extras put on this shared intent by earlier uses stay on it alongside the new one.
		owner.intent.setClass(owner, GuJiaBrandFilterActivity.class);
		owner.intent.putExtra("isPublic", true);
		owner.startActivityForResult(owner.intent, 100);
	}
}
