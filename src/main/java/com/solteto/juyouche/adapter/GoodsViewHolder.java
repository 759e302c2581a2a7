/*
 * Caches a goods row's child views as its tag, so GoodsAdapter rebinds recycled rows without
 * lookups. Fields follow the view ids loosely: carage holds the view with id color, and
 * messageButton holds the one with id merchant_homepage.
 */
package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.widget.RoundedImageView;

class GoodsViewHolder {
	LinearLayout root;
	RelativeLayout background;
	ImageView stripeIcon;
	LinearLayout merchantLayout;
	RoundedImageView merchantPhoto;
	TextView merchantName;
	TextView createTime;
	TextView goodsName;
	TextView price;
	TextView carage;
	TextView provinces;
	TextView descriptionLabel;
	TextView description;
	ImageView expiredIcon;
	TextView phoneButton;
	TextView messageButton;
	TextView mileage;
	TextView renumText;
}
