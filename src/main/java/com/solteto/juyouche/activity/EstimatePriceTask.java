/*
 * Worker task that asks the valuation service for an estimate using the given trim, mileage and
 * area plus the activity's buyCarData, stores it on the activity, and hands off to
 * EstimatePriceUiUpdater on the main thread.
 */
package com.solteto.juyouche.activity;

class EstimatePriceTask implements Runnable {
	final GuJiaDetails details;
	
	final String trimId;
	final String mileages;
	final String provinceId;
	final String cityId;
	
	EstimatePriceTask(GuJiaDetails gjDetails, String trimId,
			String mileages, String provinceId, String city) {
		this.details = gjDetails;
		this.trimId = trimId;
		this.mileages = mileages;
		this.provinceId = provinceId;
		this.cityId = city;
	}

	@Override
	public void run() {
		// This is written from the worker thread; null, from a failed call, is what the updater
		// and both price tabs check for.
		this.details.detailsBean = JuYouCheApi.estimateOldCar(this.trimId, this.details.buyCarData, this.mileages,
				this.provinceId, this.cityId);
		details.runOnUiThread(new EstimatePriceUiUpdater(this)); // 更新UI

	}
}
