/*
 * Full-width bottom popup that animates its content in when shown and out when dismissed, and
 * closes when a finger is lifted above the content. The first child of the given layout is the
 * animated bottom view, or the layout itself if it has no children. show hides the soft keyboard
 * before displaying and casts the context to Activity, so it needs an Activity context.
 */
package com.solteto.juyouche.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solteto.juyouche.R;

@SuppressLint("ViewConstructor")
public class BottomPopWindow extends PopupWindow {

	private Context mContext;
	public BottomPopWindow(Context context, RelativeLayout contentView) {
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context;
		initWindow(contentView);
	}

	View bottomView;

	@Override
	public void dismiss() {
		Animation bt_anim = AnimationUtils.loadAnimation(mContext, R.anim.close_bottom);
		bottomView.startAnimation(bt_anim);
		super.dismiss();
	}

	public void initWindow(RelativeLayout contentView) {
		this.setFocusable(true);
		setFocusable(true);
		// A semi-transparent black background fills the area outside the content.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		// 得到内容背景的View
		if (contentView.getChildCount() > 0) {
			bottomView = contentView.getChildAt(0);
		} else {
			bottomView = contentView;
		}
		//设置内容的点击事件
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both values are in the content layout's coordinates; with a top of 300, a
				// release at y 120 dismisses while y 350 does not.
				int top = bottomView.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// 如果点击位置在内容布局之外则隐藏布局
					if (y < top) {
						dismiss();
					}
				}
				// Every touch is consumed, whether or not it dismisses.
				return true;
			}
		});
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// 加载布局上浮动画
		Animation bt_anim = AnimationUtils.loadAnimation(mContext, R.anim.open_bottom);
		// The opening animation starts before the window is shown.
		bottomView.startAnimation(bt_anim);
		super.showAtLocation(parent, gravity, x, y);
	}

	public void show(View v) {
		if(((Activity) mContext).getCurrentFocus() != null) {
			((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		}
		showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
