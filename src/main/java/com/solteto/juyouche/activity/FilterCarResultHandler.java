/*
 * Reacts to message 270 by calling the activity's showTokenOut; every other code only reaches the
 * base Handler.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

class FilterCarResultHandler extends Handler {

	final FilterCarResultActivity activity;

	FilterCarResultHandler(FilterCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 270 :
				activity.showTokenOut();
				break;
		}
		super.handleMessage(msg);
	}
};
