/*
 * Click listener that reuses the activity's own intent, retargeted to FilterCarTopActivity, so any
 * extras it holds go along to the new screen.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FilterCarTopClickListener implements OnClickListener{
	FilterCarActivity activity = null;
	FilterCarTopClickListener(FilterCarActivity a){
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.intent.setClass(activity,FilterCarTopActivity.class);
		activity.startActivity(activity.intent);
	}

}
