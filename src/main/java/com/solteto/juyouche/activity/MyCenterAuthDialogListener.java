/*
 * Responds to a MyCenterActivity dialog. cancel reuses the activity's intent to open
 * IdtyAuthenActivity, while confirm and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

class MyCenterAuthDialogListener implements DialogCallback {
	final MyCenterActivity activity;

	MyCenterAuthDialogListener(MyCenterActivity myCenterActivity) {
		this.activity = myCenterActivity;
	}

	@Override
	public void cancel() {
		activity.intent.setClass(activity.mCtx,
				IdtyAuthenActivity.class);
		activity.startActivity(activity.intent);
	}

	@Override
	public void confirm() {
	}
	@Override
	public void itemData(Object data) {
	}
}
