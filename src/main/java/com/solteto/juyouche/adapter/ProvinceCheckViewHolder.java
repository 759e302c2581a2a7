package com.solteto.juyouche.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 省份CheckBox列表布局控制器
 */
class ProvinceCheckViewHolder {
    //省份名称
    TextView nameView;
    //CheckBox控件
    CheckBox checkBox;
}
