/*
 * Runs on the activity's handler: fills the adapter with the activity's gallery items, then calls
 * onItemsLoaded.
 */
package com.solteto.juyouche.activity;

class GalleryLoadRunnable implements Runnable{
	GalleryLoaderThread parent = null;
	
	GalleryLoadRunnable(GalleryLoaderThread t){
		this.parent = t;
	}

	@Override
	public void run() {
		parent.activity.adapter.setPhotos(parent.activity.getGalleryItems());
		parent.activity.onItemsLoaded();
	}
	
}
