/*
 * Dialog callback for QianbaoActivity in which the cancel button, not confirm, opens
 * IdtyAuthenActivity by retargeting the activity's reused intent. Confirm and itemData are empty.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

/**
 * @Type IdentityAuthDialogListener 
 * @Desc 实名认证DialogListener
 */
class IdentityAuthDialogListener implements DialogCallback {

	final QianbaoActivity activity;

	IdentityAuthDialogListener(QianbaoActivity qianbaoActivity) {
		activity = qianbaoActivity;
	}

	@Override
	public void confirm() {

	}

	@Override
	public void cancel() {
		// 跳转到实名认证页面
		activity.intent.setClass(activity.mCtx, IdtyAuthenActivity.class);
		activity.startActivity(activity.intent);
	}

	@Override
	public void itemData(Object obj) {

	}
}
