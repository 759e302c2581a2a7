/*
 * Page indicator that draws one dot per adapter page, centred, with the current page in the
 * highlight colour. It installs itself as the ViewPager's page-change listener and forwards every
 * callback to an optional outer listener, so other code should register through this indicator
 * rather than on the pager. currentPage follows both page selections and setCurrentItem.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.solteto.juyouche.utils.CommonUtils;

/**
 * 圆点页码指示器：每页一个圆点，当前页实心高亮
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private static final int CURRENT_COLOR = 0xffe8541e;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = CommonUtils.dip2px(context, 4);
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Replaces any listener already on the pager; an outer listener is reached through
		// setOnPageChangeListener on the indicator.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// setViewPager must have been called first, because viewPager is used without a null
		// check.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is four radii: one dot diameter plus a radius of space above and below.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 4));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no pager or adapter, the count is 0 and nothing is drawn.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		float space = radius * 3;
		// Dot centres are three radii apart, and the row is centred. Example: width 300, radius 8
		// and 4 dots give space 24 and a start of (300 - 72) / 2 = 114.
		float x = (getWidth() - space * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == currentPage ? CURRENT_COLOR : Color.LTGRAY);
			canvas.drawCircle(x + space * i, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The dot is updated before the outer listener hears of the change.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
