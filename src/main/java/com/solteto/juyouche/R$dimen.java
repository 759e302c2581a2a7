/*
 * Holds dimension resource IDs under type byte 0x07, with names covering margins, paddings,
 * spacings and text sizes; code hands them to calls such as Resources.getDimensionPixelSize, which
 * convert the stored size to pixels for the device density. The ID never encodes the size:
 * space_10_dp is only the handle 0x7f070019, and its amount lives in the resource value.
 */
package com.solteto.juyouche;

/**
 * The 83 constants span indices 0x00 through 0x52 without gaps.
 */
public final class R$dimen {

	public static final int activity_horizontal_margin=0x7f070002;
	public static final int activity_vertical_margin=0x7f070003;
	public static final int alphabet_size=0x7f070004;
	public static final int call_button_padding_left=0x7f070005;
	public static final int call_button_padding_right=0x7f070006;
	public static final int call_button_padding_vertical=0x7f070007;
	public static final int field_margin_right=0x7f070008;
	public static final int field_textsize=0x7f070009;
	public static final int header_footer_left_right_padding=0x7f07000a;
	public static final int header_footer_top_bottom_padding=0x7f07000b;
	public static final int height_row_weixin=0x7f07000c;
	public static final int height_top_bar=0x7f07000d;
	public static final int image_thumbnail_size=0x7f07000e;
	public static final int image_thumbnail_spacing=0x7f07000f;
	public static final int indicator_corner_radius=0x7f070010;
	public static final int indicator_internal_padding=0x7f070011;
	public static final int indicator_right_padding=0x7f070012;
	public static final int margin_chat_activity=0x7f070013;
	public static final int padding_search_bar=0x7f070014;
	/**
	 * photo_height and photo_width hold 0x00 and 0x01 even though they are listed among the p
	 * names; the alphabetical run starts at 0x02 with activity_horizontal_margin and skips these
	 * two.
	 */
	public static final int photo_height=0x7f070000;
	public static final int photo_width=0x7f070001;
	public static final int sidebar_text_size=0x7f070015;
	public static final int size_avatar=0x7f070016;
	/**
	 * space_ names sort as text, not as numbers: space_100_dp (index 0x17) and space_102_dp (0x18)
	 * come before space_10_dp (0x19), and space_1_dp lands at 0x24, between space_19_dp and
	 * space_20_dp.
	 */
	public static final int space_100_dp=0x7f070017;
	public static final int space_102_dp=0x7f070018;
	public static final int space_10_dp=0x7f070019;
	public static final int space_11_dp=0x7f07001a;
	public static final int space_120_dp=0x7f07001b;
	public static final int space_12_dp=0x7f07001c;
	public static final int space_13_dp=0x7f07001d;
	public static final int space_14_dp=0x7f07001e;
	public static final int space_15_dp=0x7f07001f;
	public static final int space_16_dp=0x7f070020;
	public static final int space_17_dp=0x7f070021;
	public static final int space_18_dp=0x7f070022;
	public static final int space_19_dp=0x7f070023;
	public static final int space_1_dp=0x7f070024;
	public static final int space_20_dp=0x7f070025;
	public static final int space_21_dp=0x7f070026;
	public static final int space_22_dp=0x7f070027;
	public static final int space_23_dp=0x7f070028;
	public static final int space_24_dp=0x7f070029;
	public static final int space_25_dp=0x7f07002a;
	public static final int space_26_dp=0x7f07002b;
	public static final int space_27_dp=0x7f07002c;
	public static final int space_28_dp=0x7f07002d;
	public static final int space_29_dp=0x7f07002e;
	/**
	 * The same text ordering puts space_2_dp at 0x2f after space_29_dp and places space_9_dp last
	 * at 0x42, so the next entry in the list is not the next size up.
	 */
	public static final int space_2_dp=0x7f07002f;
	public static final int space_30_dp=0x7f070030;
	public static final int space_35_dp=0x7f070031;
	public static final int space_3_dp=0x7f070032;
	public static final int space_40_dp=0x7f070033;
	public static final int space_46_dp=0x7f070034;
	public static final int space_4_dp=0x7f070035;
	public static final int space_50_dp=0x7f070036;
	public static final int space_55_dp=0x7f070037;
	public static final int space_58_dp=0x7f070038;
	public static final int space_5_dp=0x7f070039;
	public static final int space_60_dp=0x7f07003a;
	public static final int space_68_dp=0x7f07003b;
	public static final int space_6_dp=0x7f07003c;
	public static final int space_76_dp=0x7f07003d;
	public static final int space_7_dp=0x7f07003e;
	public static final int space_80_dp=0x7f07003f;
	public static final int space_8_dp=0x7f070040;
	public static final int space_90_dp=0x7f070041;
	public static final int space_9_dp=0x7f070042;
	/**
	 * The text_N_size entries sort numerically only because every N here has two digits; they run
	 * from 0x43 for text_10_size to 0x50 for text_25_size.
	 */
	public static final int text_10_size=0x7f070043;
	public static final int text_11_size=0x7f070044;
	public static final int text_12_size=0x7f070045;
	public static final int text_13_size=0x7f070046;
	public static final int text_14_size=0x7f070047;
	public static final int text_15_size=0x7f070048;
	public static final int text_16_size=0x7f070049;
	public static final int text_17_size=0x7f07004a;
	public static final int text_18_size=0x7f07004b;
	public static final int text_19_size=0x7f07004c;
	public static final int text_20_size=0x7f07004d;
	public static final int text_21_size=0x7f07004e;
	public static final int text_22_size=0x7f07004f;
	public static final int text_25_size=0x7f070050;
	/**
	 * The two umeng_socialize_pad_window entries close the range at 0x51 and 0x52.
	 */
	public static final int umeng_socialize_pad_window_height=0x7f070051;
	public static final int umeng_socialize_pad_window_width=0x7f070052;
}
