/*
 * Confirmation callback for deleting one demand: the id is fixed when the dialog is created and
 * confirm passes it to deleteDemand, while cancel and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

/**
 * 删除求购确认框
 */
class DeleteDemandListener implements DialogCallback {

	final QiuGouCenterActivity activity;
	final String id;

	DeleteDemandListener(QiuGouCenterActivity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public void confirm() {
		activity.deleteDemand(id);
	}

	@Override
	public void cancel() {
	}

	@Override
	public void itemData(Object object) {
	}
}
