package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solteto.juyouche.chat.utils.RecyclableDrawable;

/**
 * <p>
 * An ImageView that is capable of informing a Drawable when it is no longer
 * needed.
 * </p>
 * <p>
 * On Android, it is a quite common problem that Bitmaps can quite often get too
 * big to be stored in the application memory. This especially happens when a
 * lot of different Bitmaps (e.g., a photo gallery) need to be shown.
 * </p>
 * <p>
 * The typical solution to this case is to downsample the image in order to
 * reduce the memory footprint.
 * </p>
 * <p>
 * Although the implications of this are minimal, one practical inconvenience of
 * this solution is that the image needs to be loaded from the flash
 * again every time it has to be redisplayed
 * <p>
 * 
 * Of course the first improvement that comes to mind is to implement a cache,
 * which will load the bitmap once and store it for later usage.
 * </p>
 * 
 * <p>
 * The problem with a cache is that if it cannot store all the bitmaps, it will
 * have to clean up the old entries. In this situation, it is equivalent to not
 * having a cache if the cached image is already displayed on screen.
 * </p>
 * 
 * <p>
 * It is possible to overcome this limitation if we can determine whether not a
 * bitmap is in use so that once we need to remove an entry from the cache, we
 * can wait or force a recycle of the not-in-use bitmaps.
 * </p>
 * 
 */
public class RecyclingImageView extends ImageView {

	/**
	 * No drawable is notified until setImageDrawable is called.
	 */
	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param drawable
	 *            Drawable
	 * @param recyle
	 *            boolean
	 * <p>
	 * Notifies the drawable (or every layer of a LayerDrawable) whether it is
	 * being displayed.
	 * </p>
	 */
	private static void notifyDrawable(Drawable drawable, boolean recyle) {

		// Other drawable types are ignored; layer drawables are walked recursively so nested
		// layers are reached.
		if (drawable instanceof RecyclableDrawable) {
			((RecyclableDrawable) drawable).setIsDisplayed(recyle);
		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
				notifyDrawable(layerDrawable.getDrawable(i), recyle);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// This has been detached from Window, so clear the drawable
		setImageDrawable(null);

		super.onDetachedFromWindow();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Keep hold of previous Drawable
		final Drawable previousDrawable = getDrawable();

		// Call super to set new Drawable
		super.setImageDrawable(drawable);

		// Notify new Drawable that it is being displayed
		notifyDrawable(drawable, true);

		// Notify old Drawable so it is no longer being displayed
		notifyDrawable(previousDrawable, false);
	}
}
