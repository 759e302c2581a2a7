/*
 * Worker thread that posts a GalleryLoadRunnable to the activity's handler, so the gallery load
 * runs on that handler's thread.
 */
package com.solteto.juyouche.activity;

import android.os.Looper;

class GalleryLoaderThread extends Thread {
	CustomGalleryActivity activity = null;
	GalleryLoaderThread(CustomGalleryActivity a){
		this.activity = a;
	}

	public void run() {
		Looper.prepare();
		activity.handler.post(new GalleryLoadRunnable(this));
		Looper.myLooper().quit();
		Looper.loop();
	}

}
