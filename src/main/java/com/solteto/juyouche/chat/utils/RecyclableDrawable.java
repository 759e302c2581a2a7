/*
 * Counts how many views currently show this bitmap and recycles it once the count falls to zero or
 * below, but only after it has been displayed at least once.
 */
package com.solteto.juyouche.chat.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 记得自己在几个 RecyclingImageView 上显示，都不显示了就回收图片
 */
public class RecyclableDrawable extends BitmapDrawable {
	private int displayCount = 0;
	/**
	 * Keeps a drawable that was never shown from being recycled when a false call arrives first,
	 * which would drive the count to -1.
	 */
	private boolean hasBeenDisplayed = false;

	public RecyclableDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	public void setIsDisplayed(boolean isDisplayed) {
		synchronized (this) {
			if (isDisplayed) {
				displayCount++;
				hasBeenDisplayed = true;
			} else {
				displayCount--;
			}
		}
		if (displayCount <= 0 && hasBeenDisplayed && getBitmap() != null && !getBitmap().isRecycled()) {
			getBitmap().recycle();
		}
	}
}
