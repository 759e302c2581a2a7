/*
 * Caches a row's text view for FilterModelAdapter so recycled rows skip lookups.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

class FilterModelViewHolder {

	final FilterModelAdapter adapter;
	TextView textView;

	FilterModelViewHolder(FilterModelAdapter a) {
		adapter = a;
	}
}
