/*
 * Switches the chat input bar background between its active and normal drawables as the input
 * gains or loses focus.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;

/**
 * 输入框获得焦点时输入栏高亮
 */
class InputFocusListener implements View.OnFocusChangeListener {
	final ChatActivity activity;

	InputFocusListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.inputContainer.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
	}
}
