/*
 * Lets a MyCenterActivity dialog's cancel action call CommonUtils.contactService with the
 * activity's context. confirm and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogCallback;

class MyCenterLogoutDialogListener implements DialogCallback {
	final MyCenterActivity activity;

	MyCenterLogoutDialogListener(MyCenterActivity myCenterActivity) {
		this.activity = myCenterActivity;
	}

	@Override
	public void cancel() {
		CommonUtils.contactService(activity.mCtx);
	}

	@Override
	public void confirm() {
	}
	@Override
	public void itemData(Object data) {
	}
}
