/*
 * Runnable that loads the filter models for activity.selectedCategory's code into
 * activity.modelList, may put a labelled "all models" entry at index 0, then sends empty message 2
 * to activity.handler.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterModelBean;

class BrandFilterLoadTask implements Runnable {

	final BrandFilterActivity activity;

	BrandFilterLoadTask(BrandFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.modelList = activity.dataManager.getFilterModels(activity.selectedCategory.getCode());
		// insert a leading entry when the list is not empty
		if ((activity.forceAllItem || !activity.skipAllItem) && activity.modelList.size() > 0) {
			FilterModelBean all = new FilterModelBean();
			all.setName(activity.getString(R.string.brand_select_all_model));
			activity.modelList.add(0, all);
		}
		activity.handler.sendEmptyMessage(2);
	}
};
