/*
 * Holds the header layout, header text and name text of one FilterCategoryAdapter row, cached as
 * the row's view tag.
 */
package com.solteto.juyouche.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FilterCategoryViewHolder {

	final FilterCategoryAdapter adapter;
	LinearLayout groupLayout;
	TextView groupText, nameText;

	FilterCategoryViewHolder(FilterCategoryAdapter a) {
		adapter = a;
	}
}
