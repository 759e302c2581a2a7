/*
 * On a gallery click, starts the selector's gallery pick with request code 258 and then dismisses
 * the shared bottom popup if it exists.
 */
package com.solteto.juyouche.utils;

import android.view.View;

class SelectorGalleryListener implements View.OnClickListener{

	private final ImageSelector imageSelector;
	
	public SelectorGalleryListener(ImageSelector imagePicker) {
		imageSelector = imagePicker;
	}

	public void onClick(View v) {
		imageSelector.openGallery();
		if(imageSelector.popWindow != null){
			imageSelector.popWindow.dismiss();
		}
	}

}
