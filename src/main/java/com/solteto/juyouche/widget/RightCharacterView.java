/*
 * Draws a vertical bar of the letters A to Z and "#", one cell per letter, and reports touches on
 * it to a single listener. Each touch event maps the finger's height to a cell. When the cell
 * changes, the view tints its background, redraws that letter in the highlight colour and reports
 * the letter with show=true. When the finger lifts or the gesture is cancelled, it clears the tint
 * and highlight and reports the last letter with show=false.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母栏：按下或滑过字母时通知监听，松开时通知隐藏提示
 */
public class RightCharacterView extends View {

	/**
	 * Receives the letter under the finger; show is true while the finger is down and false once
	 * on lift or cancel.
	 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s, boolean show);
	}

	/**
	 * The 27 cell labels, top to bottom; both drawing and touch mapping divide the height by this
	 * length.
	 */
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener = null;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index into LETTERS of the highlighted cell, or -1 when none is touched.
	 */
	private int chosen = -1;

	public RightCharacterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Centre alignment makes the x passed to drawText the middle of each letter, so
		// getWidth()/2 centres it in the bar.
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With a height of 540 px, each of the 27 cells is 20 px tall.
		float step = getHeight() / (float) LETTERS.length;
		// Text is capped by both cell height and bar width, so a narrow bar shrinks the letters
		// instead of letting them overflow sideways.
		paint.setTextSize(Math.min(step * 0.8f, getWidth() * 0.6f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.parseColor("#e8541e") : Color.parseColor("#666666"));
			// The baseline sits 0.8 of a cell down, e.g. "B" (i=1) in 20 px cells is drawn at
			// y=36.
			canvas.drawText(LETTERS[i], getWidth() / 2f, step * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps y to a cell, e.g. y=95 on a 540 px bar gives 95/540*27=4.75, cast to 4, which is
		// "E".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Clamps drags above or below the bar to the first or last cell, so LETTERS[index] never
		// goes out of bounds.
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index], false);
			}
			chosen = -1;
		} else if (index != chosen) {
			setBackgroundColor(Color.parseColor("#20000000"));
			chosen = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index], true);
			}
		}
		invalidate();
		// Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}
}
