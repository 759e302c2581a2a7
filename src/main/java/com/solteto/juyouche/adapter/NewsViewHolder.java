package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views of a news item between recycles.
 */
class NewsViewHolder {
	TextView createTime;
	ImageView unreadDot;
	TextView content;
}
