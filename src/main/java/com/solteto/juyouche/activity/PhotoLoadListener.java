/*
 * Image-loading listener that puts the default photo into the holder's image view as soon as
 * loading starts, so a recycled row does not show its previous picture.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solteto.juyouche.R;

class PhotoLoadListener extends SimpleImageLoadingListener {
	final PhotoAdapter owner;
	final PhotoViewHolder holder;

	PhotoLoadListener(PhotoAdapter photoAdapter, PhotoViewHolder photoViewHolder) {
		owner = photoAdapter;
		holder = photoViewHolder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.photoView.setImageResource(R.drawable.default_photo);
		super.onLoadingStarted(imageUri, view);
	}
}
