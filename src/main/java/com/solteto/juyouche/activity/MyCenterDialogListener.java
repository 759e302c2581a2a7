/*
 * Implements DialogCallback for MyCenterActivity with cancel, confirm and itemData all empty, so a
 * dialog given this listener gets no action from it.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

class MyCenterDialogListener implements DialogCallback {
	final MyCenterActivity activity;

	MyCenterDialogListener(MyCenterActivity myCenterActivity) {
		this.activity = myCenterActivity;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm() {
	}
	@Override
	public void itemData(Object data) {
	}
}
