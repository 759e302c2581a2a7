/*
 * Holds the child views of one inflated carbusstemplate row, so CarBussAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.solteto.juyouche.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.widget.RoundedImageView;

class CarBussViewHolder {
	LinearLayout firstHeader = null;
	LinearLayout normalContainer = null;
	LinearLayout sortHeader = null;
	TextView sortText = null;
	LinearLayout extraLayout = null;
	RoundedImageView logoView = null;
	TextView nameView = null;
	TextView cityView = null;
	TextView rankView = null;
}
