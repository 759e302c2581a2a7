/*
 * Caches a row's text view for CarParamsAdapter so recycled rows skip lookups.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

class CarParamsViewHolder {
	final CarParamsAdapter adapter;
	TextView textView;

	CarParamsViewHolder(CarParamsAdapter a) {
		adapter = a;
	}
}
