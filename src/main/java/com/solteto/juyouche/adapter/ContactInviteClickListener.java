/*
 * Forwards an invite-button click to the adapter's ContactActionListener, passing the row position
 * that ContactAdapter.getView stored in the button's tag.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

class ContactInviteClickListener implements View.OnClickListener {
	final ContactAdapter adapter;
	
	ContactInviteClickListener(ContactAdapter p_adapter) {
		adapter=p_adapter;
	}

	@Override
	public void onClick(View p_v) {
		adapter.listener.onInviteClick(p_v, (Integer)p_v.getTag());
	}
	
}
