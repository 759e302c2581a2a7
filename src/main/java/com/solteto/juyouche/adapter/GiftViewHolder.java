package com.solteto.juyouche.adapter;

import android.widget.TextView;

import com.solteto.juyouche.widget.ScaleImageViewRoundUP;

/**
 * Caches the image and three text views of a GiftAdapter row as its view tag.
 */
class GiftViewHolder {

	ScaleImageViewRoundUP image;
	TextView nameText, priceText, rankText;
}
