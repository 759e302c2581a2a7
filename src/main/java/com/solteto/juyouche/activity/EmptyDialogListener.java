/*
 * Dialog callback tied to a QianbaoActivity in which confirm, cancel and itemData all return
 * without doing anything, so no dialog button triggers an action.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

/**
 * @Type EmptyDialogListener 
 * @Desc 空实现
 */
class EmptyDialogListener implements DialogCallback {

	final QianbaoActivity activity;

	EmptyDialogListener(QianbaoActivity qianbaoActivity) {
		activity = qianbaoActivity;
	}

	@Override
	public void confirm() {

	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void itemData(Object obj) {
		
	}
}
