/*
 * Caches a contact row's child views, kept as the row tag by ContactAdapter.
 */
package com.solteto.juyouche.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ContactViewHolder {
	LinearLayout header;
	TextView sortKey;
	TextView contactName;
	TextView phone;
	TextView inviteButton;
}
