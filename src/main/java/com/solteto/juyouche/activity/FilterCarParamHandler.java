/*
 * Builds or refreshes the activity's CarParamsAdapter when a message arrives: codes 0 and 2 bind
 * activity.options with mode 1, code 1 binds activity.carParams with mode 0.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.CarParamsAdapter;

class FilterCarParamHandler extends Handler {

	final FilterCarParameActivity activity;

	FilterCarParamHandler(FilterCarParameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The adapter is created only once; later messages just notify it, so the list chosen
			// by the first message stays bound whichever code comes next.
			if (activity.adapter == null) {
				activity.adapter = new CarParamsAdapter(activity.context, activity.options, 1);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 1:
			if (activity.adapter == null) {
				activity.adapter = new CarParamsAdapter(activity.context, activity.carParams, 0);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			if (activity.adapter == null) {
				activity.adapter = new CarParamsAdapter(activity.context, activity.options, 1);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		default:

			break;
		}
		super.handleMessage(msg);
	}

};
