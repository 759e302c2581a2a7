/*
 * Caches the three text views and photo of a HonbaoRecordAdapter row as its view tag.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

import com.solteto.juyouche.widget.RoundedImageView;

class HonbaoRecordViewHolder {

	TextView nameText, sumText, timeText;
	RoundedImageView photo;
}
