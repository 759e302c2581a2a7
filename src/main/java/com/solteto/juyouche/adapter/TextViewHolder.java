/*
 * Caches a single text view for a recycled list row.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

class TextViewHolder {

	TextView textView;
}
