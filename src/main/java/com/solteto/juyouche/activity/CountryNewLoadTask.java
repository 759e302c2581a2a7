package com.solteto.juyouche.activity;

/**
 * 市的数据加载线程
 *
 */
class CountryNewLoadTask implements Runnable {
	final GuJiaCountryNewActivity activity;

	CountryNewLoadTask(GuJiaCountryNewActivity gjCountryNewActivity) {
		activity = gjCountryNewActivity;
	}

	public void run() {
		// Called on a worker; loads the cities of the chosen province.
		activity.loadData(activity.provinceId);
	}
}
