/*
 * Caches the logo image and two text views of a MarketAdapter row as its view tag.
 */
package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MarketViewHolder {

	ImageView logo;
	TextView nameText, addressText;
}
