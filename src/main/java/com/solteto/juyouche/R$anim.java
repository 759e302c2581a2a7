/*
 * Maps each animation resource to a fixed int ID that Android calls such as
 * AnimationUtils.loadAnimation accept, so code can name an animation instead of writing a raw
 * number; the class holds only constants and no state or logic.
 */
package com.solteto.juyouche;

/**
 * Each ID packs 0x7f as the app package byte, 0x04 as the type byte shared by every animation
 * entry here, and a 16-bit entry index; slide_out_to_top is 0x7f04000c, so its index is 12, and
 * indices run in name order from 0 to 0x12 with no gap.
 */
public final class R$anim {

	/** 从底部显示
	 */
	public static final int anim_window_bottom_in=0x7f040000;
	/** 底部结束
	 */
	public static final int anim_window_bottom_out=0x7f040001;
	public static final int dialog_progress_round=0x7f040002;
	/** 从左进入
	 */
	public static final int in_from_left=0x7f040003;
	/** 右跳入
	 */
	public static final int in_from_right=0x7f040004;
	/** 左退出
	 */
	public static final int out_to_left=0x7f040005;
	/** 右跳出
	 */
	public static final int out_to_right=0x7f040006;
	/** 从下面滑进
	 */
	public static final int slide_in_from_bottom=0x7f040007;
	public static final int slide_in_from_left=0x7f040008;
	public static final int slide_in_from_top=0x7f040009;
	/** 滑到底部
	 */
	public static final int slide_out_to_bottom=0x7f04000a;
	/** 滑出右侧
	 */
	public static final int slide_out_to_right=0x7f04000b;
	/** 滑到顶部
	 */
	public static final int slide_out_to_top=0x7f04000c;
	/** 动画
	 */
	public static final int umeng_socialize_fade_in=0x7f04000d;
	/** 动画
	 */
	public static final int umeng_socialize_fade_out=0x7f04000e;
	/** 动画
	 */
	public static final int umeng_socialize_shareboard_animation_in=0x7f04000f;
	/** 动画
	 */
	public static final int umeng_socialize_shareboard_animation_out=0x7f040010;
	/** 动画
	 */
	public static final int umeng_socialize_slide_in_from_bottom=0x7f040011;
	/** 动画
	 */
	public static final int umeng_socialize_slide_out_from_bottom=0x7f040012;
}
