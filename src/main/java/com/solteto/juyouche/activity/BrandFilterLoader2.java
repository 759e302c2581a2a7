/*
 * Worker task that loads the styles for the activity's selected category into modelList, may put a
 * select-all entry at the front, and then sends message 2 to the activity's handler so it can show
 * the list.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterModelBean;

/**
 * 获取车型数据的线程
 *
 */
class BrandFilterLoader2 implements Runnable {
    final GuJiaBrandFilterActivity activity;

    BrandFilterLoader2(GuJiaBrandFilterActivity gjBrandActivity) {
        activity = gjBrandActivity;
    }

    @Override
    public void run() {
          activity.modelList = JuYouCheApi.fetchStyles(activity.selectedCategory.getCode());
        // The select-all entry is added only when allItemEnabled is true or modelRequired is
        // false, and only if the fetch returned at least one item; it goes in at index 0 with only
        // a name set.
        if (!activity.allItemEnabled && activity.modelRequired) {
        } else {
            if (activity.modelList.size() > 0) {
                FilterModelBean modelBean = new FilterModelBean();
                modelBean.setName(activity.getString(R.string.brand_select_all_model));
                activity.modelList.add(0, modelBean);
            }
        }
        activity.handler.sendEmptyMessage(2);
    }
}
