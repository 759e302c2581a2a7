/*
 * Main-thread handler for FilterCarAddressActivity that dismisses the progress on any message and
 * then binds provinces (message 0) or cities (message 1) to their lists.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.AreaListAdapter;

class FilterCarAddressHandler extends Handler {
	FilterCarAddressActivity activity = null;
	
	FilterCarAddressHandler(FilterCarAddressActivity a){
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
		switch (msg.what) {
		case 0:
			if(activity.provinceAdapter == null){
				// The province adapter also takes the letter and section position tables, so those
				// must be filled before message 0 is sent.
				activity.provinceAdapter = new AreaListAdapter(activity.context, activity.provinces, activity.letterPositions, activity.sectionPositions);
				activity.provinceList.setAdapter(activity.provinceAdapter);
			}else{
				activity.provinceAdapter.notifyDataSetChanged();
			}
			break;
		case 1:
			if(activity.cityAdapter == null){
				activity.cityAdapter = new AreaListAdapter(activity.context, activity.cities);
				activity.cityList.setAdapter(activity.cityAdapter);
			}else{
				// Cities are handed over again through setData, while provinces rely on
				// notifyDataSetChanged over the same list.
				activity.cityAdapter.setData(activity.context, activity.cities);
			}
			break;
		}
		super.handleMessage(msg);
	}
	
}
