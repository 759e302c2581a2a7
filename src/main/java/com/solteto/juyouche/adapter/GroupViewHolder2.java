package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 分组列表布局控制器
 */
class GroupViewHolder2 {
    //分组名
    TextView nameView;
    //是否已加入分组
    TextView statusView;
}
