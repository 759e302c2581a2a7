/*
 * Main-thread step after EstimatePriceTask: it shows a failure toast when no estimate came back;
 * otherwise it fills the guide price and the B2B prices, which match the tab shown by default.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 更新估价布局的UI
 *
 */
class EstimatePriceUiUpdater implements Runnable {
	final EstimatePriceTask task;
	
	EstimatePriceUiUpdater(EstimatePriceTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// A null bean means the call or its response failed, so none of the texts are touched.
		if (task.details.detailsBean == null) {
			CommonUtils.showToast(task.details, task.details.getString(R.string.request_false_msg));
			return;
		}
		// The guide price is prefixed by a label and a line break, so an msrp of 15.8 shows as the
		// label, then 15.8万元 on the next line.
		task.details.guidePriceText.setText("新车指导价\n"
				+ task.details.detailsBean.getMsrp().toString() + "万元");
		task.details.priceAText.setText(task.details.detailsBean.getB2BPrices()
				.getA() + "万元");
		task.details.priceBText.setText(task.details.detailsBean.getB2BPrices()
				.getB() + "万元");
		task.details.priceCText.setText(task.details.detailsBean.getB2BPrices()
				.getC() + "万元");
		
	}
}
