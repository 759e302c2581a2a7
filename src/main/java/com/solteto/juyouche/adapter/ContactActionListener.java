/*
 * Receives invite-button clicks on contact rows with the clicked row's position.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

public interface ContactActionListener {
	public void onInviteClick(View p_view,int p_position);
}
