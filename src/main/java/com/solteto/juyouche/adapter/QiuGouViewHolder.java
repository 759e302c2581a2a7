/*
 * Plain reference holder for the text views of one list row; it has no behavior of its own.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 我的求购列表项控件
 */
class QiuGouViewHolder {
	TextView titleView;
	TextView nameView;
	TextView priceView;
	TextView ageView;
	TextView cityView;
	TextView descIcon;
	TextView descView;
	TextView firstButton;
	TextView secondButton;
	TextView thirdButton;
	TextView fourthButton;
}
