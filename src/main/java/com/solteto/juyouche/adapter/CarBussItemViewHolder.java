package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 车商列表布局ViewHolder
 */
class CarBussItemViewHolder {
    //车商头像
    ImageView logoView;
    //车商名称
    TextView nameView;
    //车商等级
    TextView rankView;
    //评星
    RatingBar ratingBar;
    //认证标志
    ImageView approvedIcon;
    //最新（当天添加）标志
    ImageView newIcon;
}
