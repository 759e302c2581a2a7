/*
 * Row view references for CarListAdapter, looked up once on inflation and kept in the row's tag
 * for reuse.
 */
package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 车辆列表布局ViewHolder
 */
class CarListViewHolder {
    //车辆LOGO
    ImageView logoView;
    //选中标记容器
    LinearLayout selectedContainer;
    //车辆名称
    TextView nameView;
    //车辆价格
    TextView priceView;
    //组合价标志
    ImageView combinedIcon;
    TextView labelView;
    TextView subLabelView;
    TextView footerView;
}
