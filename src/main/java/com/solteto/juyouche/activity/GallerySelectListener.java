/*
 * Item-click listener for picking a single picture: it returns the tapped item's path under
 * single_path with RESULT_OK and finishes the gallery.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GallerySelectListener implements OnItemClickListener {
	CustomGalleryActivity activity = null;
	
	GallerySelectListener(CustomGalleryActivity a){
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GalleryItem item = activity.adapter.getPhoto(position);
		// A fresh intent is used, so the caller receives only single_path.
		Intent intent = new Intent().putExtra("single_path", item.path);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
