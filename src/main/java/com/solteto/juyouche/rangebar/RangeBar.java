/*
 * Custom view that draws a horizontal track with evenly spaced ticks, two draggable thumbs marking
 * a selected index range, and optional text labels under the ticks. The setters store sizes in
 * pixels (dp times screen density) and redraw. tickX maps a tick index to its x coordinate, and
 * both drawing and touch handling use it. Touch handling snaps the pressed thumb to the nearest
 * tick, keeps leftIndex no greater than rightIndex, and calls the listener only when an index
 * actually changes.
 */
package com.solteto.juyouche.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区间选择条：刻度上两个滑块选出最低和最高值，刻度下显示各刻度的值
 */
public class RangeBar extends View {

	/**
	 * Labels are drawn under the ticks by index; entries beyond tickCount are not drawn, and ticks
	 * without an entry have no label.
	 */
	private String[] values = new String[0];
	private int tickCount = 2;
	private float tickHeight = 0;
	private float barWeight = 1;
	private float thumbRadius = 0;
	private int leftIndex = 0;
	/**
	 * These defaults match tickCount 2 with the thumbs at both ends; reset restores that relation
	 * whenever tickCount changes.
	 */
	private int rightIndex = 1;
	// 按下的滑块：0 无，1 左，2 右
	private int pressedThumb = 0;
	private OnRangeBarChangeListener listener = null;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float density;

	public RangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// density must be read before setThumbRadius, which multiplies by it; called earlier, the
		// radius would come out as zero.
		density = context.getResources().getDisplayMetrics().density;
		setThumbRadius(-1);
	}

	public void setValues(String[] values) {
		this.values = values;
		invalidate();
	}

	public void setTickCount(int tickCount) {
		// At least two ticks, so tickX never divides by zero; changing the count sends both thumbs
		// back to the ends.
		this.tickCount = Math.max(2, tickCount);
		reset();
	}

	public void setTickHeight(float tickHeight) {
		// Stored in pixels; zero or less makes onDraw skip the tick marks.
		this.tickHeight = tickHeight * density;
		invalidate();
	}

	public void setBarWeight(float barWeight) {
		this.barWeight = Math.max(1, barWeight * density);
		invalidate();
	}

	/**
	 * 小于 0 时用默认大小
	 */
	public void setThumbRadius(float thumbRadius) {
		this.thumbRadius = (thumbRadius < 0 ? 10 : thumbRadius) * density;
		invalidate();
	}

	public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 滑块回到两端
	 */
	public void reset() {
		leftIndex = 0;
		rightIndex = tickCount - 1;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height fits the thumb diameter plus 24 dp for the label row; the width always takes
		// the size from the parent's spec.
		int height = (int) (thumbRadius * 2 + 24 * density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	private float tickX(int index) {
		// A margin of one thumb diameter on each side keeps the end thumbs unclipped. Example:
		// width 500 px, radius 20 px and 4 ticks give left 40 and span 420, so tick 1 sits at 40 +
		// 420 * 1 / 3 = 180.
		float left = thumbRadius * 2;
		return left + (getWidth() - left * 2) * index / (tickCount - 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The centre line sits one thumb radius plus 2 dp below the top, so the thumb circle fits
		// inside the view.
		float y = thumbRadius + 2 * density;
		paint.setStrokeWidth(barWeight);
		paint.setColor(Color.parseColor("#dddddd"));
		canvas.drawLine(tickX(0), y, tickX(tickCount - 1), y, paint);
		for (int i = 0; i < tickCount && tickHeight > 0; i++) {
			canvas.drawLine(tickX(i), y - tickHeight / 2, tickX(i), y + tickHeight / 2, paint);
		}
		paint.setColor(Color.parseColor("#e8541e"));
		paint.setStrokeWidth(4 * density);
		canvas.drawLine(tickX(leftIndex), y, tickX(rightIndex), y, paint);
		drawThumb(canvas, tickX(leftIndex), y, pressedThumb == 1);
		drawThumb(canvas, tickX(rightIndex), y, pressedThumb == 2);
		paint.setTextSize(12 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < values.length && i < tickCount; i++) {
			paint.setColor(i == leftIndex || i == rightIndex ? Color.parseColor("#e8541e") : Color.parseColor("#999999"));
			// Labels sit one radius plus 16 dp below the centre line, and the labels under the two
			// thumbs use the highlight colour.
			canvas.drawText(values[i], tickX(i), y + thumbRadius + 16 * density, paint);
		}
	}

	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(pressed ? Color.parseColor("#e8541e") : Color.WHITE);
		canvas.drawCircle(x, y, thumbRadius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		paint.setColor(Color.parseColor("#e8541e"));
		canvas.drawCircle(x, y, thumbRadius, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		// A linear scan finds the tick nearest the touch x; the strict comparison keeps the lower
		// index on a tie.
		int index = 0;
		for (int i = 1; i < tickCount; i++) {
			if (Math.abs(tickX(i) - x) < Math.abs(tickX(index) - x)) {
				index = i;
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下处离哪个滑块近就拖哪个，两个重合时按下处在左边拖左滑块
			float toLeft = Math.abs(tickX(leftIndex) - x);
			float toRight = Math.abs(tickX(rightIndex) - x);
			// When the thumbs overlap, toLeft equals toRight: touching left of them grabs the left
			// thumb, and touching anywhere else grabs the right one.
			pressedThumb = toLeft < toRight || (toLeft == toRight && x < tickX(leftIndex)) ? 1 : 2;
			if (getParent() != null) {
				// Stops a scrolling parent from taking the drag away once a thumb is grabbed.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		// With no break, ACTION_DOWN falls through here, so the grabbed thumb jumps at once to the
		// tick under the finger.
		case MotionEvent.ACTION_MOVE:
			// Each thumb is clamped by the other. Example: with thumbs at 1 and 3, dragging the
			// right thumb to tick 0 gives right = max(0, 1) = 1. When pressedThumb is 0, both
			// indexes stay as they are.
			int left = pressedThumb == 1 ? Math.min(index, rightIndex) : leftIndex;
			int right = pressedThumb == 2 ? Math.max(index, leftIndex) : rightIndex;
			if (left != leftIndex || right != rightIndex) {
				leftIndex = left;
				rightIndex = right;
				if (listener != null) {
					listener.onRangeChangeListener(this, leftIndex, rightIndex);
				}
			}
			break;
		default:
			// Up, cancel and every other action release the thumb, so it is drawn unpressed.
			pressedThumb = 0;
			break;
		}
		invalidate();
		return true;
	}
}
