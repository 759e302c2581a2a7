/*
 * Click listener that finishes NianJianWeiTuoActivity when its view is tapped.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class NianJianCloseListener implements View.OnClickListener {
	final NianJianWeiTuoActivity activity;

	NianJianCloseListener(NianJianWeiTuoActivity nianJianWeiTuoActivity) {
		this.activity = nianJianWeiTuoActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
