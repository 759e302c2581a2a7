/*
 * Dialog callback for QianbaoActivity whose cancel button opens IdtyAuthenActivity by retargeting
 * the activity's shared intent. Confirm and item selection do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

class CancelDialogListener implements DialogCallback {

	final QianbaoActivity activity;

	CancelDialogListener(QianbaoActivity qianbaoActivity) {
		activity = qianbaoActivity;
	}

	@Override
	public void confirm() {

	}

	@Override
	public void cancel() {
		activity.intent.setClass(activity.mCtx, IdtyAuthenActivity.class);
		activity.startActivity(activity.intent);
	}

	@Override
	public void itemData(Object obj) {

	}
}
