/*
 * Lists color resource IDs under type byte 0x06, which code passes to a lookup such as
 * Resources.getColor to get the actual color value. Each int only identifies a color entry and
 * carries no color itself, so the hex digits in a name like color_ea5415 do not appear in its ID,
 * which is 0x7f060027; using the ID directly as a color would not give the intended color.
 */
package com.solteto.juyouche;

/**
 * The 87 constants fill indices 0x00 through 0x56 without gaps.
 */
public final class R$color {

	public static final int bg_light_blue=0x7f060000;
	public static final int dialog_bg=0x7f060001;
	public static final int gray=0x7f060002;
	public static final int holo_blue_bright=0x7f060003;
	/**
	 * light_black, light_black_ and light_black_AA are three separate entries with indices 0x04,
	 * 0x05 and 0x06, so dropping or adding a trailing underscore still compiles but selects a
	 * different color.
	 */
	public static final int light_black=0x7f060004;
	public static final int light_black_=0x7f060005;
	public static final int light_black_AA=0x7f060006;
	public static final int light_gray=0x7f060007;
	public static final int light_white_=0x7f060008;
	public static final int menu_bg=0x7f060009;
	public static final int tab_bg=0x7f06000a;
	/**
	 * Name order restarts here: bg_light_blue through tab_bg hold 0x00 to 0x0a in alphabetical
	 * order, and then a second alphabetical run begins with b at 0x0b and ends with yellow_litter
	 * at 0x54.
	 */
	public static final int b=0x7f06000b;
	public static final int black=0x7f06000c;
	public static final int black_deep=0x7f06000d;
	public static final int blue=0x7f06000e;
	public static final int btn_gray_normal=0x7f06000f;
	public static final int button_two=0x7f060010;
	public static final int color_008cd4=0x7f060011;
	public static final int color_131519=0x7f060012;
	public static final int color_1e1e1e=0x7f060013;
	public static final int color_1f2970=0x7f060014;
	public static final int color_22252a=0x7f060015;
	public static final int color_272c30=0x7f060016;
	public static final int color_2da34b=0x7f060017;
	public static final int color_3c4553=0x7f060018;
	public static final int color_505050=0x7f060019;
	public static final int color_5c5c5c=0x7f06001a;
	public static final int color_646464=0x7f06001b;
	public static final int color_6cbb44=0x7f06001c;
	public static final int color_6e6e6e=0x7f06001d;
	public static final int color_787878=0x7f06001e;
	public static final int color_8c8c8c=0x7f06001f;
	public static final int color_90f2f2f2=0x7f060020;
	public static final int color_949494=0x7f060021;
	public static final int color_a0afc4=0x7f060022;
	public static final int color_b4b4b4=0x7f060023;
	public static final int color_bebebe=0x7f060024;
	public static final int color_c8c8c8=0x7f060025;
	public static final int color_d2d2d2=0x7f060026;
	public static final int color_ea5415=0x7f060027;
	public static final int color_f0f0f0=0x7f060028;
	public static final int color_f2f2f2=0x7f060029;
	public static final int color_f5f5f5=0x7f06002a;
	public static final int color_fa9b00=0x7f06002b;
	public static final int color_fefefe=0x7f06002c;
	public static final int color_ff5f12=0x7f06002d;
	public static final int color_ffaa00=0x7f06002e;
	public static final int color_list_bg=0x7f06002f;
	public static final int common_bg=0x7f060030;
	public static final int content_color=0x7f060031;
	public static final int content_title_color=0x7f060032;
	public static final int daohang_color=0x7f060033;
	public static final int gray_hint_color=0x7f060034;
	public static final int gray_little_color=0x7f060035;
	public static final int gray_normal=0x7f060036;
	public static final int green=0x7f060037;
	/**
	 * grey (0x38) is a different entry from gray (0x02) and from gray_normal (0x36), so the
	 * spelling decides which color is loaded.
	 */
	public static final int grey=0x7f060038;
	public static final int grid_state_focused=0x7f060039;
	public static final int grid_state_pressed=0x7f06003a;
	public static final int half_black=0x7f06003b;
	public static final int huise_color=0x7f06003c;
	public static final int little_color=0x7f06003d;
	public static final int navpage=0x7f06003e;
	public static final int orange=0x7f06003f;
	public static final int pink=0x7f060040;
	public static final int price_hint_color=0x7f060041;
	public static final int red=0x7f060042;
	public static final int top_bar_normal_bg=0x7f060043;
	/** 透明
	 */
	public static final int transparent=0x7f060044;
	/**
	 * The umeng_socialize_ entries take the consecutive indices 0x45 to 0x51, directly after
	 * transparent at 0x44.
	 */
	public static final int umeng_socialize_color_group=0x7f060045;
	public static final int umeng_socialize_comments_bg=0x7f060046;
	public static final int umeng_socialize_divider=0x7f060047;
	public static final int umeng_socialize_edit_bg=0x7f060048;
	public static final int umeng_socialize_grid_divider_line=0x7f060049;
	public static final int umeng_socialize_list_item_bgcolor=0x7f06004a;
	public static final int umeng_socialize_list_item_textcolor=0x7f06004b;
	public static final int umeng_socialize_text_friends_list=0x7f06004c;
	public static final int umeng_socialize_text_share_content=0x7f06004d;
	public static final int umeng_socialize_text_time=0x7f06004e;
	public static final int umeng_socialize_text_title=0x7f06004f;
	public static final int umeng_socialize_text_ucenter=0x7f060050;
	public static final int umeng_socialize_ucenter_bg=0x7f060051;
	public static final int white=0x7f060052;
	public static final int yellow=0x7f060053;
	public static final int yellow_litter=0x7f060054;
	/**
	 * color_green_oright_txt (0x55) and compare_type_txt_color (0x56) come after yellow_litter and
	 * outside the alphabetical run, so an entry's index cannot be predicted from name order alone.
	 */
	public static final int color_green_oright_txt=0x7f060055;
	public static final int compare_type_txt_color=0x7f060056;
}
