/*
 * Keeps exactly one of the more and send buttons visible and rechecks this on every text change;
 * only onTextChanged does any work.
 */
package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 有文字时显示发送按钮，没有时显示更多按钮
 */
class InputTextWatcher implements TextWatcher {
	final ChatActivity activity;

	InputTextWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Null and empty both count as empty. Typing one character hides more and shows send;
		// deleting it swaps them back.
		boolean empty = TextUtils.isEmpty(s);
		activity.moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
