/*
 * Dialog callback for the city picker: the picked item goes to the activity's handler as message 0
 * with the item as obj, while cancel and confirm do nothing.
 */
package com.solteto.juyouche.activity;

import android.os.Message;

import com.solteto.juyouche.utils.DialogCallback;

class CityPickerCallback implements DialogCallback{
	ProvinceItemClickListener parent = null;
	
	CityPickerCallback(ProvinceItemClickListener p){
		this.parent = p;
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void confirm() {
		
	}

	@Override
	public void itemData(Object data) {
		Message msg = parent.activity.handler.obtainMessage();
		msg.what = 0;
		msg.obj = data;
		parent.activity.handler.sendMessage(msg);
	}
}
