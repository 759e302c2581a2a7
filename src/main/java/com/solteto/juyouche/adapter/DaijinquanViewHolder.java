package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 代金券布局控制器
 */
class DaijinquanViewHolder {
	//代金券名称
	TextView nameView;
	//代金券面值
	TextView sumView;
	//代金码
	TextView numberView;
}
