/*
 * Holds the name TextView of one province row, found once when the row is inflated and reused
 * whenever the row is recycled.
 */
package com.solteto.juyouche.activity;

import android.widget.TextView;

/**
 * viewholder，相当于复用listview的itemview
 *
 */
class ProvinceViewHolder {
	final GuJiaCityNewActivity activity;
	
	ProvinceViewHolder(GuJiaCityNewActivity gjCityNewActivity) {
		activity = gjCityNewActivity;
	}

	TextView nameView;
}
