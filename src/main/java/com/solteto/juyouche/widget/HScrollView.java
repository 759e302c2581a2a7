/*
 * Horizontal scroll view that reports every scroll change to its listener, so that other views can
 * follow the same offset; intercepting a touch also needs the supplied GestureDetector's approval.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 车辆对比表格的横向滚动条：只拦截横向滑动，滚动位置通知监听者以便表头与表体同步
 */
public class HScrollView extends HorizontalScrollView {

	private GestureDetector gestureDetector = null;
	private OnScrollChangedListener listener = null;

	public HScrollView(Context context, GestureDetector gestureDetector) {
		super(context);
		this.gestureDetector = gestureDetector;
	}

	public void setListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because of short-circuiting, the gesture detector sees only events the scroll view
		// already wants to intercept, and both must agree. The detector comes from the constructor
		// and must be non-null.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
