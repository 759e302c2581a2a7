package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 车商排行榜布局ViewHolder
 */
class CarBussRankViewHolder {
    //排名
    TextView rankView;
    //车商名称
    TextView nameView;
    //金牌数或车辆成交量
    TextView valueView;

}
