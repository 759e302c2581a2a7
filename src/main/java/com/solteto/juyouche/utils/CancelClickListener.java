/*
 * Closes the picker's bottom popup on a cancel click; the null check skips the call when no popup
 * exists.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

	private final ImagePicker imagePicker;
	
	public CancelClickListener(ImagePicker mImagePicker) {
		imagePicker = mImagePicker;
	}

	public void onClick(View v) {
		if(imagePicker.popWindow != null){
			imagePicker.popWindow.dismiss();
		}
	}

}
