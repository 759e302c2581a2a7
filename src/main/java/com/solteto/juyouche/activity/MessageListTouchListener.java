/*
 * On any touch of the message list, hides the keyboard, expression panel, more menu and inputBar,
 * and shows the emoji switch again.
 */
package com.solteto.juyouche.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点消息列表时收起键盘、表情和更多
 */
class MessageListTouchListener implements View.OnTouchListener {
	final ChatActivity activity;

	MessageListTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideSoftKeyboard();
		activity.expressionPanel.setVisibility(View.GONE);
		activity.emojiSwitch.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the keyboard switch's layout space.
		activity.keyboardSwitch.setVisibility(View.INVISIBLE);
		activity.moreMenu.setVisibility(View.GONE);
		activity.inputBar.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the list still scrolls and handles
		// clicks.
		return false;
	}
}
