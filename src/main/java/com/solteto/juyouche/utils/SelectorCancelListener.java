/*
 * Closes the selector's bottom popup on a cancel click without starting any activity, and skips
 * the call when no popup exists.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class SelectorCancelListener implements View.OnClickListener{

	private final ImageSelector imageSelector;
	
	public SelectorCancelListener(ImageSelector imagePicker) {
		imageSelector = imagePicker;
	}

	public void onClick(View v) {
		if(imageSelector.popWindow != null){
			imageSelector.popWindow.dismiss();
		}
	}

}
