/*
 * Wraps the image loader with one shared set of display options. configure must run first, and
 * display does nothing until it has.
 */
package com.solteto.juyouche.http;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageHelper {

	private static ImageHelper instance = null;

	private static ImageLoader imageLoader = null;

	private static DisplayImageOptions displayOptions = null;

	public static ImageHelper configure(int defaultImage) {
		if (instance == null) {
			instance = new ImageHelper();
			
			imageLoader = ImageLoader.getInstance();
		}

		// Rebuilt on every configure call, so the last default image passed wins; that image shows
		// while loading, for an empty URL and on failure. ARGB_4444 takes 2 bytes per pixel
		// instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage)
				.showImageOnFail(defaultImage).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_4444)
				.build();
		return instance;
	}

	public void display(ImageView imageView, String imageUrl) {
		if (imageLoader != null && displayOptions != null) {
			imageLoader.displayImage(imageUrl, imageView, displayOptions);
		}
	}
}
