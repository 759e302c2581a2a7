/*
 * Created as an activity field, so it runs on the UI thread. It installs the adapter for the level
 * in msg.what and then hides progress.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.BrandListAdapter;
import com.solteto.juyouche.adapter.FilterCategoryAdapter;
import com.solteto.juyouche.adapter.FilterModelAdapter;

/**
 * 品牌(0)、车系(1)、车型(2)读完后在界面线程显示
 */
class BrandPageHandler extends Handler {

	final BrandFilterActivity activity;

	BrandPageHandler(BrandFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.brandListView.setAdapter(new BrandListAdapter(activity.mCtx, activity.brandList, activity.skipAllItem));
			break;
		case 1:
			activity.categoryListView.setAdapter(new FilterCategoryAdapter(activity.mCtx, activity.categories));
			break;
		case 2:
			activity.modelListView.setAdapter(new FilterModelAdapter(activity.mCtx, activity.modelList));
			break;
		}
		// Progress is dismissed for any what value, including ones with no case.
		activity.dismissProgress();
	}
}
