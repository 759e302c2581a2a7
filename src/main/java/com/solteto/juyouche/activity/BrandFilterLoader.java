package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterCategoryBean;

/**
 * Background loader for one brand's categories. It builds group start indexes, then posts message
 * 1.
 */
class BrandFilterLoader implements Runnable {
	BrandFilterActivity activity = null;
	BrandFilterLoader(BrandFilterActivity a){
		this.activity = a;
	}
	
	@Override
	public void run() {
		activity.categories = activity.dataManager.getFilterCategories(activity.selectedBrand.getCode());
		// Unless told to skip, an "all series" entry goes at index 0 under its own group, and only
		// when series exist.
		if(!activity.skipAllItem){
			if(activity.categories.size()>0){
				FilterCategoryBean bean = new FilterCategoryBean();
				bean.setGroupName(activity.getString(R.string.all_categories));
				bean.setName(activity.getString(R.string.all_cars));
				activity.categories.add(0, bean);
			}
		}
		// The map keeps only the first index of each group name. Example: groups A, A, B give A→0
		// and B→2.
		for(int i=0;i<activity.categories.size();i++){
			String groupName = activity.categories.get(i).getGroupName();
			if(!activity.groupIndexMap.containsKey(groupName)){
				activity.groupIndexMap.put(groupName, i);
				activity.groupPositions.add(i);
			}
		}
		activity.handler.sendEmptyMessage(1);
	}

}
