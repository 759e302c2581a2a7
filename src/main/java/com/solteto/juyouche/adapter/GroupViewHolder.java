/*
 * Caches the header layout and three text views of a GroupAdapter row as its view tag.
 */
package com.solteto.juyouche.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class GroupViewHolder {

	LinearLayout sortLayout;
	TextView sortText, nameText, statusText;
}
