/*
 * Click listener that finishes the CustomGalleryActivity it was built with, whichever view was
 * clicked.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

class GalleryCloseListener implements OnClickListener {
	CustomGalleryActivity activity = null;
	
	GalleryCloseListener(CustomGalleryActivity a){
		this.activity = a;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
