/*
 * Holds the banner row's child views, stored as the row's tag so AdAdapter rebinds without
 * lookups.
 */
package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {
	ImageView adImage;
	ImageView topIcon;
	TextView title;
	TextView createTime;
	TextView browse;
	TextView comment;
}
