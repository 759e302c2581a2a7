/*
 * Item-click listener that toggles the tapped picture's selection in the custom gallery's adapter,
 * passing both the tapped view and its position.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GalleryItemClickListener implements OnItemClickListener {
	CustomGalleryActivity activity = null;
	
	GalleryItemClickListener(CustomGalleryActivity a){
		this.activity = a;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.toggleSelection(view, position);
	}
}
