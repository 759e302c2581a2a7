/*
 * Builds a CountryListAdapter over countryList and attaches it to the activity's ListView; because
 * it touches views, it must run on the main thread.
 */
package com.solteto.juyouche.activity;

/**
 * 区适配绑定
 *
 */
class CountryAdapterBinder implements Runnable {
	final GuJiaCountryNewActivity activity;

	CountryAdapterBinder(GuJiaCountryNewActivity gjCountryNewActivity) {
		activity = gjCountryNewActivity;
	}

	@Override
	public void run() {
        activity.adapter = new CountryListAdapter(activity,
                activity.mCtx, activity.countryList);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
	}

}
