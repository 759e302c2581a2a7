package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;

class PhotoLoadListener extends com.b.a.b.a.l {
	final PhotoAdapter owner;
	final PhotoViewHolder holder;

	PhotoLoadListener(PhotoAdapter photoAdapter, PhotoViewHolder photoViewHolder) {
		owner = photoAdapter;
		holder = photoViewHolder;
	}

	/**
	 * Shows the default photo while the image is loading, so a recycled cell does not show an old
	 * picture.
	 */
	@Override
	public void a(String imageUri, View view) {
		holder.photoView.setImageResource(R.drawable.default_photo);
		super.a(imageUri, view);
	}
}
