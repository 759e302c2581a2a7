/*
 * Forwards a button click to the picker's openGallery, which starts the gallery pick with request
 * code 258; the popup stays open.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class GalleryClickListener implements View.OnClickListener{

	private final ImagePicker imagePicker;
	
	public GalleryClickListener(ImagePicker mImagePicker) {
		imagePicker = mImagePicker;
	}

	public void onClick(View v) {
		imagePicker.openGallery();

	}

}
