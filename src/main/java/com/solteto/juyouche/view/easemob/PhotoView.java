/*
 * Image view that fits a drawable centred in the view and lets the user pinch-zoom and pan it. The
 * displayed matrix is baseMatrix (fit-centre) followed by suppMatrix (user zoom and pan), combined
 * in apply. ScaleAwareDetector receives touches and calls onScale and onDrag; each change keeps
 * the zoom between 1x and 3x of the fitted size, corrects the position and reapplies. A new
 * drawable or a new size recomputes the fit and discards the user's zoom.
 */
package com.solteto.juyouche.view.easemob;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 大图查看：图片居中显示，双指缩放，放大后可拖动。
 */
public class PhotoView extends ImageView implements GestureCallback {

	private static final float MAX_SCALE = 3.0f;

	private final ScaleAwareDetector detector;
	// 图片居中适配控件的矩阵
	private final Matrix baseMatrix = new Matrix();
	// 用户缩放、拖动的矩阵
	private final Matrix suppMatrix = new Matrix();
	/**
	 * A scratch matrix reused by apply and checkBounds.
	 */
	private final Matrix drawMatrix = new Matrix();

	public PhotoView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		detector = new ScaleAwareDetector(context);
		detector.setOnGestureListener(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBaseMatrix();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		updateBaseMatrix();
		return changed;
	}

	private void updateBaseMatrix() {
		Drawable d = getDrawable();
		// baseMatrix is null only while this runs from the ImageView constructor, before field
		// initializers; zero width means there is no layout yet, and setFrame runs this again once
		// the view has a size.
		if (baseMatrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		// Example: a 1000x500 image in a 500x800 view scales by 0.5 and shifts down by (800 - 250)
		// / 2 = 275.
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		suppMatrix.reset();
		apply();
	}

	private void apply() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// Zoom relative to the fitted size, since only suppMatrix is read; 1 means unzoomed.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 图片比控件大时不露出空白，比控件小时居中
	 */
	private void checkBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		suppMatrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
	}

	private static float shift(float start, float end, int size) {
		// When the image is no larger than the view, it is centred: a span 0..300 in 500 shifts by
		// 100. When it is larger, a gap at either edge is closed: a span -400..400 in 500 shifts
		// by +100.
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 放大时由图片处理拖动，不让 ViewPager 翻页
		if (getParent() != null) {
			// The parent may intercept only at fitted size with no pinch in progress, so a pager
			// can still turn pages on an unzoomed image.
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || detector.isScaling());
		}
		return detector.onTouchEvent(event);
	}

	@Override
	public void onDrag(float dx, float dy) {
		if (getScale() > 1f) {
			suppMatrix.postTranslate(dx, dy);
			checkBounds();
			apply();
		}
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		// Limits the step so the total zoom stays within 1..3. At scale 2.5 a factor of 1.5
		// becomes 3 / 2.5 = 1.2; at scale 1.2 a factor of 0.5 becomes about 0.83, landing on 1.
		float factor = Math.max(1f / scale, Math.min(scaleFactor, MAX_SCALE / scale));
		suppMatrix.postScale(factor, factor, focusX, focusY);
		checkBounds();
		apply();
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		// 松手后停在原处
	}
}
