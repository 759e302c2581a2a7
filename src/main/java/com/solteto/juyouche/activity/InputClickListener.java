/*
 * When the chat input is tapped, marks the input bar active, then passes the view on to
 * ChatActivity.editClick.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;

/**
 * 点输入框：输入栏高亮，收起表情和更多
 */
class InputClickListener implements View.OnClickListener {
	final ChatActivity activity;

	InputClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputContainer.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.editClick(v);
	}
}
