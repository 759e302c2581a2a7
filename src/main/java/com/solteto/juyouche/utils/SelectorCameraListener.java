/*
 * On a camera-button click, opens the selector's camera and then dismisses its shared bottom
 * popup, skipping the dismiss when the popup is null.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class SelectorCameraListener implements View.OnClickListener {

	private final ImageSelector imageSelector;
	public SelectorCameraListener(ImageSelector imagePicker) {
		imageSelector = imagePicker;
	}

	@Override
	public void onClick(View v) {
		imageSelector.openCamera();
		if(imageSelector.popWindow != null){
			imageSelector.popWindow.dismiss();
		}
	}

}
