/*
 * Builds the brand list for BrandFilterActivity from its data manager, optionally puts an
 * all-brands entry first, and records where each aleph group starts. It then sends message 0 to
 * the activity's handler. It writes the activity's fields directly, so alephPositions and
 * alephIndexes must already exist when run is called.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterBrandBean;

class BrandSortRunnable implements Runnable {

    final BrandFilterActivity activity;
    BrandSortRunnable(BrandFilterActivity act){
        activity = act;
    }
    @Override
    public void run() {

        activity.brandList = activity.dataManager.getFilterBrands();

        if (!activity.skipAllItem) {
            //添加全部在list的头部
            if (activity.brandList.size() > 0) {
                FilterBrandBean brand = new FilterBrandBean();
                brand.setAleph(activity.getString(R.string.recommend));
                brand.setName(activity.getString(R.string.all_brands));
                activity.brandList.add(0, brand);
            }
        }
        // Only the first index of each aleph is stored. For example, alephs A, A, B give the map
        // A→0, B→2 and the index list [0, 2]. The all-brands entry, when added, always claims
        // index 0.
        for (int i = 0; i < activity.brandList.size(); i++) {
            String alph = activity.brandList.get(i).getAleph();
            if (!activity.alephPositions.containsKey(alph)) {
                activity.alephPositions.put(alph, i);

                activity.alephIndexes.add(i);
            }
        }

        activity.handler.sendEmptyMessage(0);
    }
}
