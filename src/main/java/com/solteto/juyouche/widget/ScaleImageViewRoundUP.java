/*
 * An ImageView that adds no behaviour; it only passes the context and XML attributes to its
 * superclass.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 礼品图片，大小由适配器按屏幕宽度设置
 */
public class ScaleImageViewRoundUP extends ImageView {

	public ScaleImageViewRoundUP(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
