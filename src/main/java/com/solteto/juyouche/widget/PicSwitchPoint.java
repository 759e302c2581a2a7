/*
 * Draws count dots centred in the view, with the dot at index focus in the highlighted colour;
 * each setter redraws.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告轮播的指示圆点，当前页的圆点高亮
 */
public class PicSwitchPoint extends View {
	private int count = 0;
	private int focus = 0;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PicSwitchPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setFocus(int focus) {
		this.focus = focus;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height, and centres are four radii apart. Example: height
		// 16 and width 100 with 3 dots give radius 4, step 16 and centres at 34, 50 and 66. A
		// focus outside 0..count-1 highlights no dot.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		float start = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == focus ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
		}
	}
}
