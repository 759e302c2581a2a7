/*
 * Callback that RangeBar fires with both thumb tick indexes whenever either index changes.
 */
package com.solteto.juyouche.rangebar;

/**
 * 区间条的两个滑块停到新的刻度时回调
 */
public interface OnRangeBarChangeListener {

	void onRangeChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
}
