/*
 * Receiver for the drag, scale and fling events produced by gesture detection.
 */
package com.solteto.juyouche.view.easemob;

public interface GestureCallback {

	public void onDrag(final float dx, final float dy);

	public void onScale(final float scaleFactor, final float focusX, final float focusY);

	public void onFling(final float startX, final float startY, final float velocityX,
			final float velocityY);

}
