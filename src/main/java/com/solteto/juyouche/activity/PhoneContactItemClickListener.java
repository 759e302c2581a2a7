/*
 * Forwards an invite tap on a contact row to inviteContact on the handler's activity, passing the
 * row position and false.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.adapter.ContactActionListener;

class PhoneContactItemClickListener implements ContactActionListener {
	final PhoneContactHandler handler;

	PhoneContactItemClickListener(
			PhoneContactHandler phoneContactHandler) {
		this.handler = phoneContactHandler;
	}

	@Override
	public void onInviteClick(View view, int position) {
		handler.activity.inviteContact(position, false);
	}
}
