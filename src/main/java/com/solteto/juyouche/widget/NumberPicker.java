/*
 * Subclass of the platform NumberPicker whose value-change listener receives this subclass type
 * instead of the platform one.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 数字选择器：系统 NumberPicker，值变化时回调本类的监听
 */
public class NumberPicker extends android.widget.NumberPicker {

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		// The wrapper passes this same picker as the subclass type. A null listener is
		// dereferenced only when the first value change arrives.
		super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
	}
}
