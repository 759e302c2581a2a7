package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.widget.RoundedImageView;

/**
 * 通讯录好友列表布局控制器
 */
class ContactViewHolder2 {
    //头像控件
    RoundedImageView avatar;
    //联系人名称
    TextView nameView;
    //选中图标
    ImageView checkedIcon;
    //添加按钮
    TextView addButton;
}
