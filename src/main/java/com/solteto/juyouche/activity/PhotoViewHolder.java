/*
 * Caches one grid row's photo and check image views, stored as the row view's tag.
 */
package com.solteto.juyouche.activity;

import android.widget.ImageView;

public class PhotoViewHolder {
	final PhotoAdapter owner;
	ImageView photoView;
	ImageView checkView;

	public PhotoViewHolder(PhotoAdapter photoAdapter) {
		owner = photoAdapter;
	}
}
