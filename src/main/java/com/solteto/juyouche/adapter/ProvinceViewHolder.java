/*
 * Holds the province row's name view, kept as the row tag.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

class ProvinceViewHolder {
	TextView nameText;
}
