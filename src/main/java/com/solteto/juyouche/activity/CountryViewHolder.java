/*
 * Holds the name TextView of one area row, found once when the row is inflated and reused whenever
 * the row is recycled.
 */
package com.solteto.juyouche.activity;

import android.widget.TextView;

/**
 * viewholder相当于复用itemview
 *
 */
class CountryViewHolder {
	final GuJiaCountryNewActivity activity;
	
	CountryViewHolder(GuJiaCountryNewActivity gjCountryNewActivity) {
		activity = gjCountryNewActivity;
	}

	TextView nameView;

}
