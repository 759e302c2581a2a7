/*
 * Adds pinch detection to the pointer-tracking drag detector. Every event is fed first to a
 * platform ScaleGestureDetector and then through the inherited drag and fling handling. isScaling
 * reports whether that detector has a scale in progress.
 */
package com.solteto.juyouche.view.easemob;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleAwareDetector extends PointerTrackingDetector {

	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(
			this);
	private final ScaleGestureDetector scaleDetector;

	public ScaleAwareDetector(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

}
