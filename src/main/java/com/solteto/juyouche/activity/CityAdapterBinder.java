/*
 * Builds a fresh ProvinceListAdapter over the activity's provinceList and attaches it to its
 * ListView; because it touches views, it must run on the main thread.
 */
package com.solteto.juyouche.activity;

/**
 * 绑定省份的adapter
 *
 */
class CityAdapterBinder implements Runnable {
	final GuJiaCityNewActivity gjCityNewActivity;

	CityAdapterBinder(GuJiaCityNewActivity cityNewActivity) {
		gjCityNewActivity = cityNewActivity;
	}

	@Override
	public void run() {
		gjCityNewActivity.adapter = new ProvinceListAdapter(gjCityNewActivity,
				gjCityNewActivity.mCtx, gjCityNewActivity.provinceList);
		gjCityNewActivity.listView.setAdapter(gjCityNewActivity.adapter);
		gjCityNewActivity.adapter.notifyDataSetChanged();

	}

}
