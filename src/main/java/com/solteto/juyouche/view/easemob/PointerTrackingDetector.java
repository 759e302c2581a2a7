package com.solteto.juyouche.view.easemob;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Keeps the drag bound to one pointer, so lifting one finger in a multi-touch does not make the
 * drag jump.
 */
@TargetApi(5)
class PointerTrackingDetector extends DragGestureDetector {

	public PointerTrackingDetector(Context context) {
		super(context);
	}

	private int activePointerId = -1;
	private int pointerIndex = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = -1;
			break;

		case MotionEvent.ACTION_POINTER_UP:

			// the active pointer went up: continue tracking with the other one
			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			if (event.getPointerId(pointerIndex) == activePointerId) {

				// Only two pointers are considered: the remaining one is taken as index 1 or 0.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = event.getPointerId(newPointerIndex);
				// Resetting lastX/lastY to the new pointer keeps the next move delta from jumping.
				lastX = event.getX(newPointerIndex);
				lastY = event.getY(newPointerIndex);
			}
			break;
		}

		// This is recomputed on every event because pointer indices shift between events. It falls
		// back to pointer id 0 when none is active.
		pointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId
				: 0);
		return super.onTouchEvent(event);
	}

	@Override
	float getTouchX(MotionEvent event) {
		// may have pointer index out of range errors, so catch it
		try {
			// An out-of-range index falls back to the first pointer's coordinates.
			return event.getX(pointerIndex);
		} catch (Exception e) {
			return event.getX();
		}
	}

	@Override
	float getTouchY(MotionEvent event) {
		// may have pointer index out of range errors, so catch it
		try {
			return event.getY(pointerIndex);
		} catch (Exception e) {
			return event.getY();
		}
	}

}
