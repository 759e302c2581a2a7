/*
 * Runnable whose only step is calling loadData with parent id "1" on the city activity.
 */
package com.solteto.juyouche.activity;

/**
 * 获取省份数据的线程
 *
 */
class CityNewLoadTask implements Runnable {
	final GuJiaCityNewActivity activity;

	CityNewLoadTask(GuJiaCityNewActivity gjCityNewActivity) {
		activity = gjCityNewActivity;
	}

	public void run() {
		activity.loadData("1");

	}

}
