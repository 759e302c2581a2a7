/*
 * Turns single-pointer touch events into drag and fling reports on callback. ACTION_DOWN opens a
 * VelocityTracker and records the start point. ACTION_MOVE reports deltas only once the pointer
 * has moved touchSlop pixels. ACTION_UP measures velocity and reports a fling if either axis
 * reaches minFlingVelocity. lastX and lastY carry the position between events, and subclasses
 * change where coordinates are read by overriding getTouchX and getTouchY.
 */
package com.solteto.juyouche.view.easemob;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class DragGestureDetector extends GestureDetectorBase {

	final float minFlingVelocity;
	final float touchSlop;

	float lastX, lastY;

	/** Internal */
	private VelocityTracker velocityTracker;
	private boolean isDragging;

	public DragGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);

			lastX = getTouchX(event);
			lastY = getTouchY(event);
			isDragging = false;
			break;

		case MotionEvent.ACTION_MOVE: {
			final float x = getTouchX(event), y = getTouchY(event);
			final float dx = x - lastX, dy = y - lastY;

			// dragging starts once the pointer has moved past the touch slop
			if (!isDragging) {
				// This is the Euclidean distance from the last recorded point; dx 3 and dy 4 give
				// 5, which starts a drag when touchSlop is 5 or less. The flag then stays true
				// until the next ACTION_DOWN.
				isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
			}

			if (isDragging) {
				callback.onDrag(dx, dy);
				// The last point only moves while dragging, so movement below the slop adds up
				// from the down point.
				lastX = x;
				lastY = y;

				if (null != velocityTracker) {
					velocityTracker.addMovement(event);
				}
			}
			break;
		}

		case MotionEvent.ACTION_CANCEL:
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;

		case MotionEvent.ACTION_UP:
			if (isDragging && null != velocityTracker) {
				lastX = getTouchX(event);
				lastY = getTouchY(event);

				velocityTracker.addMovement(event);
				// Velocity is measured in pixels per second (units of 1000 ms).
				velocityTracker.computeCurrentVelocity(1000);

				final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
						.getYVelocity();

				if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
					// Both velocities are passed negated.
					callback.onFling(lastX, lastY, -vX, -vY);
				}
			}

			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}

		return true;
	}

	float getTouchX(MotionEvent event) {
		return event.getX();
	}

	float getTouchY(MotionEvent event) {
		return event.getY();
	}

}
