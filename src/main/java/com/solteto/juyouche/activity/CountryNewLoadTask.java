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
		// Called on a worker; loadData receives "1" as written.
		activity.loadData("1");
	}
}
