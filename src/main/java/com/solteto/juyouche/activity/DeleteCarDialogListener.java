/*
 * Dialog callback for deleting a car listing: only confirm acts, by calling the activity's
 * deleteCar, while cancel and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

/**
 * 确认删除车源
 */
class DeleteCarDialogListener implements DialogCallback {
	final CenterMagrCarModifyActivity activity;

	DeleteCarDialogListener(CenterMagrCarModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void confirm() {
		activity.deleteCar();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void itemData(Object object) {
	}
}
