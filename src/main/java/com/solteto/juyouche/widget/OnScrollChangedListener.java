/*
 * Callback receiving an HScrollView's new and previous scroll offsets.
 */
package com.solteto.juyouche.widget;

public interface OnScrollChangedListener
{
	public void onScrollChanged(HScrollView scrollView, int x, int y, int oldx,
			int oldy);
}
