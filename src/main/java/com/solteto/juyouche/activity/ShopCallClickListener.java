/*
 * Click listener for the dealer header's call button that only sends empty message 273 to the
 * fragment's handler.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class ShopCallClickListener implements View.OnClickListener {

	final CarShopFragment fragment;

	ShopCallClickListener(CarShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.handler.sendEmptyMessage(273);
	}
};
