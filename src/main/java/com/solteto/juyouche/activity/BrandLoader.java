/*
 * Background task that fetches brands, records where each heading starts in the list, then posts
 * message 0 to the activity's handler.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterBrandBean;

class BrandLoader implements Runnable {
	final GuJiaBrandFilterActivity owner;

	BrandLoader(GuJiaBrandFilterActivity guJiaBrandFilterActivity) {
		owner = guJiaBrandFilterActivity;
	}

	@Override
	public void run() {
		owner.brands = JuYouCheApi.fetchBrands();
		// Outside public mode, a non-empty list gets an all-brands entry at index 0 under the
		// recommend heading.
		if (!owner.isPublic && owner.brands.size() > 0) {
			FilterBrandBean itemTitle = new FilterBrandBean();
			itemTitle.setAleph(owner.getString(R.string.recommend));
			itemTitle.setName(owner.getString(R.string.all_brands));
			owner.brands.add(0, itemTitle);
		}
		for (int i = 0; i < owner.brands.size(); i++) {
			String key = owner.brands.get(i).getAleph();
			// Only the first index of each heading is stored, so headings A, A, B record A at 0
			// and B at 2 and add both to the section positions.
			if (!owner.brandIndexMap.containsKey(key)) {
				owner.brandIndexMap.put(key, i);
				owner.brandSectionPositions.add(i);
			}
		}
		owner.handler.sendEmptyMessage(0);
	}
}
