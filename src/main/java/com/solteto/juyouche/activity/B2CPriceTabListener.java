/*
 * Click handler that switches GuJiaDetails to its B2C price view, mirroring B2BPriceTabListener:
 * it restyles rows and tabs, then fills the three price texts from the B2C price set.
 */
package com.solteto.juyouche.activity;

import android.graphics.Color;
import android.view.View;

import com.solteto.juyouche.R;

/**
 * B2C价格tab
 *
 */
class B2CPriceTabListener implements View.OnClickListener {
	final GuJiaDetails activity;

	B2CPriceTabListener(GuJiaDetails gjDetails) {
		activity = gjDetails;
	}

	@Override
	public void onClick(View v) {
		activity.priceRowA.setBackgroundResource(2130837504);
		activity.priceRowB.setBackgroundResource(2130837510);
		activity.priceRowC.setBackgroundResource(2130837571);
		// The selected tab gets the green background and white text, while the other tab goes back
		// to white with grey text.
		activity.b2cTab.setBackgroundResource(R.color.color_2da34b);
		activity.b2cTab.setTextColor(Color.parseColor("#ffffff"));
		activity.b2bTab.setBackgroundResource(R.color.white);
		activity.b2bTab.setTextColor(Color.parseColor("#848483"));
		if (activity.detailsBean == null) {
			return;
		}
		// Each value is joined to the unit as text, so a B2C price A of 12.5 shows as 12.5万元; with
		// no estimate loaded the return above skips this.
		activity.priceAText.setText(activity.detailsBean.getB2CPrices()
				.getA() + "万元");
		activity.priceBText.setText(activity.detailsBean.getB2CPrices()
				.getB() + "万元");
		activity.priceCText.setText(activity.detailsBean.getB2CPrices()
				.getC() + "万元");
		
	}
}
