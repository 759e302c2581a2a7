/*
 * Holds one RoundedImageView reference for a recycled list row.
 */
package com.solteto.juyouche.adapter;

import com.solteto.juyouche.widget.RoundedImageView;

class GroupChengyuanViewHolder {
	RoundedImageView photoView;
}
