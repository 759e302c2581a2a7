package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 显示名称布局控制器
 */
class NameViewHolder {
    //名称
    TextView nameView;
}
