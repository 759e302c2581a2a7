/*
 * Background task that fetches the categories for the selected brand, records the first list
 * position of each group name as a section, and posts message 1 to the activity's handler.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterCategoryBean;

class CategoryLoader implements Runnable {
	final GuJiaBrandFilterActivity owner;

	CategoryLoader(GuJiaBrandFilterActivity guJiaBrandFilterActivity) {
		owner = guJiaBrandFilterActivity;
	}

	@Override
	public void run() {
		owner.categories = JuYouCheApi.fetchModels(owner.selectedBrand.getCode());
		// Outside public mode, a non-empty list gets an all-cars entry at index 0 under its own
		// group.
		if (!owner.isPublic && owner.categories.size() > 0) {
			FilterCategoryBean itemTitle = new FilterCategoryBean();
			itemTitle.setGroupName(owner.getString(R.string.all_categories));
			itemTitle.setName(owner.getString(R.string.all_cars));
			owner.categories.add(0, itemTitle);
		}
		for (int i = 0; i < owner.categories.size(); i++) {
			String key = owner.categories.get(i).getGroupName();
			if (!owner.categoryIndexMap.containsKey(key)) {
				owner.categoryIndexMap.put(key, i);
				owner.categorySectionPositions.add(i);
			}
		}
		owner.handler.sendEmptyMessage(1);
	}
}
