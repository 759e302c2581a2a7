/*
 * Background task that sends the chosen model code, time2, mileage text, province and city to the
 * car estimate API, then hands the result to ResultRunnable on the UI thread.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.GuJiaDetailsBean;

class QueryTask implements Runnable {

	final SubmitClickListener owner;

	QueryTask(SubmitClickListener guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void run() {
		GuJiaDetailsBean bean = JuYouCheApi.estimateOldCar(
				String.valueOf(owner.owner.modelCode),
				owner.owner.time2,
				owner.owner.mileageView.getText().toString(), owner.owner.provinceCode,
				owner.owner.cityCode);
		owner.owner.runOnUiThread(new ResultRunnable(this, bean));
	}
}
