/*
 * Holds int IDs for the array resources named array_filter_params_; code turns them into arrays
 * through resource lookups such as Resources.getStringArray or getIntArray, since each constant is
 * only a handle and not the array itself.
 */
package com.solteto.juyouche;

public final class R$array {

	/**
	 * Indices run from 0x0000 to 0x000d in name order with no gaps, so each _max and _min variant
	 * sits directly after its base name, as with array_filter_params_car_age at 0x7f0a0000
	 * followed by _max and _min.
	 */
	public static final int array_filter_params_car_age=0x7f0a0000;
	public static final int array_filter_params_car_age_max=0x7f0a0001;
	public static final int array_filter_params_car_age_min=0x7f0a0002;
	public static final int array_filter_params_car_mile=0x7f0a0003;
	public static final int array_filter_params_car_mile_max=0x7f0a0004;
	public static final int array_filter_params_car_mile_min=0x7f0a0005;
	public static final int array_filter_params_carcolor=0x7f0a0006;
	public static final int array_filter_params_cartype=0x7f0a0007;
	public static final int array_filter_params_emission=0x7f0a0008;
	public static final int array_filter_params_price=0x7f0a0009;
	public static final int array_filter_params_qiugou_color=0x7f0a000a;
	public static final int array_filter_params_qiugou_price=0x7f0a000b;
	public static final int array_filter_params_qiugou_price_max=0x7f0a000c;
	public static final int array_filter_params_qiugou_price_min=0x7f0a000d;
}
