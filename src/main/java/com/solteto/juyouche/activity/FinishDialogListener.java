/*
 * Dialog callback for QianbaoChongzhiActivity whose confirm button closes the activity with
 * finish. Cancel and itemData do nothing, so cancelling leaves the screen open.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

/**
 * @Type FinishDialogListener 
 * @Desc 确定后finish
 */
class FinishDialogListener implements DialogCallback {

	final QianbaoChongzhiActivity activity;

	FinishDialogListener(QianbaoChongzhiActivity qianbaoChongzhiActivity) {
		activity = qianbaoChongzhiActivity;
	}

	@Override
	public void confirm() {
		activity.finish();
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void itemData(Object obj) {
		
	}
}
