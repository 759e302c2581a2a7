/*
 * Base for gesture detectors: subclasses handle touch events and report results through the
 * package-visible callback field, which ScaleListener reads directly.
 */
package com.solteto.juyouche.view.easemob;

import android.view.MotionEvent;

/**
 * 手势识别的基类：把触摸事件交给子类，识别结果送到 GestureCallback。
 */
abstract class GestureDetectorBase {

	GestureCallback callback;

	public abstract boolean isScaling();

	public abstract boolean onTouchEvent(MotionEvent event);

	public void setOnGestureListener(GestureCallback listener) {
		this.callback = listener;
	}
}
