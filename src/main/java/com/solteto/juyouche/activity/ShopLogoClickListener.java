/*
 * Click listener for the dealer logo that only sends empty message 272 to the fragment's handler.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class ShopLogoClickListener implements View.OnClickListener {

	final CarShopFragment fragment;

	ShopLogoClickListener(CarShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.handler.sendEmptyMessage(272);
	}
};
