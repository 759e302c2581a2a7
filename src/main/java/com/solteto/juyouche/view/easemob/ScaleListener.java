/*
 * Passes each ScaleGestureDetector step to the owning detector's callback as the step's scale
 * factor and focal point.
 */
package com.solteto.juyouche.view.easemob;

import android.view.ScaleGestureDetector;

/**
 * 把缩放手势转给识别器的回调。
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ScaleAwareDetector detector;

	ScaleListener(ScaleAwareDetector detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		// getScaleFactor is relative to the previous event, which suits PhotoView's postScale,
		// because that compounds the factors.
		detector.callback.onScale(scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		// Returning true accepts every gesture, so onScale events follow.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}
