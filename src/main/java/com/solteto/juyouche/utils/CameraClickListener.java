/*
 * Forwards a button click to the picker's openCamera, which launches the camera with request code
 * 257; the popup is not dismissed here.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class CameraClickListener implements View.OnClickListener{

	private final ImagePicker imagePicker;
	
	public CameraClickListener(ImagePicker mImagePicker) {
		imagePicker = mImagePicker;
	}

	public void onClick(View v) {
		imagePicker.openCamera();

	}

}
