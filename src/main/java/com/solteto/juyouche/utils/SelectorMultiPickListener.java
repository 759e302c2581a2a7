/*
 * On click, launches the multiple-pick action through the selector's activity with request code
 * 7788 and then dismisses the bottom popup. ImageSelector binds it to the gallery button only in
 * showPopupWithoutCamera.
 */
package com.solteto.juyouche.utils;

import android.content.Intent;
import android.view.View;

class SelectorMultiPickListener implements View.OnClickListener{

	private final ImageSelector imageSelector;
	
	public SelectorMultiPickListener(ImageSelector imagePicker) {
		imageSelector = imagePicker;
	}

	public void onClick(View v) {
		Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
		imageSelector.activity.startActivityForResult(intent, 7788);
		if(imageSelector.popWindow != null){
			imageSelector.popWindow.dismiss();
		}
	}

}
