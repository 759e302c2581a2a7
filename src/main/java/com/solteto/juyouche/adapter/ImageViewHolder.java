package com.solteto.juyouche.adapter;

import com.solteto.juyouche.widget.MyImgWithDelView;

/**
 * 车辆图片布局控制器
 */
class ImageViewHolder {
    //车辆图片
    MyImgWithDelView imageView;
}
