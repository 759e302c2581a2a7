/*
 * ReplacementTransformationMethod swaps each character found in getOriginal for the one at the
 * same index in getReplacement, so a typed a displays as A while the stored text keeps the
 * lowercase letter.
 */
package com.solteto.juyouche.chejianding;

import android.text.method.ReplacementTransformationMethod;

/**
 * vin输入框小写字母显示为大写
 */
class VinTransformationMethod extends ReplacementTransformationMethod {

	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	final CheJianDingVin vin;

	VinTransformationMethod(CheJianDingVin activity) {
		this.vin = activity;
	}

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
