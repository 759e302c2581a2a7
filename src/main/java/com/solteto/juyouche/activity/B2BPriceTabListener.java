/*
 * Click handler that switches GuJiaDetails to its B2B price view: it restyles the three price rows
 * and both tabs, then, once an estimate has loaded into detailsBean, fills the three price texts
 * from the B2B price set.
 */
package com.solteto.juyouche.activity;

import android.graphics.Color;
import android.view.View;

import com.solteto.juyouche.R;

/**
 * B2B价格tab
 *
 */
class B2BPriceTabListener implements View.OnClickListener {
	final GuJiaDetails activity;

	B2BPriceTabListener(GuJiaDetails gjDetails) {
		activity = gjDetails;
	}

	@Override
	public void onClick(View v) {
		// Raw resource ids paired with the B2B tab; B2CPriceTabListener sets its own ids on these
		// same three rows.
		activity.priceRowA.setBackgroundResource(2130837505);
		activity.priceRowB.setBackgroundResource(2130837511);
		activity.priceRowC.setBackgroundResource(2130837572);
		activity.b2bTab.setBackgroundResource(R.color.color_2da34b);
		activity.b2bTab.setTextColor(Color.parseColor("#ffffff"));
		activity.b2cTab.setBackgroundResource(R.color.white);
		activity.b2cTab.setTextColor(Color.parseColor("#848483"));
		// Before any estimate arrives, only the styling changes and the price texts keep whatever
		// they show.
		if (activity.detailsBean == null) {
			return;
		}
		activity.priceAText.setText(activity.detailsBean.getB2BPrices()
				.getA() + "万元");
		activity.priceBText.setText(activity.detailsBean.getB2BPrices()
				.getB() + "万元");
		activity.priceCText.setText(activity.detailsBean.getB2BPrices()
				.getC() + "万元");
		
	}
}
