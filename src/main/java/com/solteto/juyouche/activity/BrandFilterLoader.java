package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterCategoryBean;

/**
 * Background loader for one category's brands. It builds group start indexes, then posts message
 * 1.
 */
class BrandFilterLoader implements Runnable {
	BrandFilterActivity activity = null;
	BrandFilterLoader(BrandFilterActivity a){
		this.activity = a;
	}
	
	@Override
	public void run() {
		activity.brands = activity.brandHelper.getBrands(activity.category.getCode());
		// Unless told to skip, a "none" entry goes at index 0 under the hot-brand group, and only
		// when brands exist.
		if(!activity.skipNoneItem){
			if(activity.brands.size()>0){
				FilterCategoryBean bean = new FilterCategoryBean();
				bean.setGroupName(activity.getString(R.string.hot_brand));
				bean.setName(activity.getString(R.string.none_string));
				activity.brands.add(0, bean);
			}
		}
		// The map keeps only the first index of each group name. Example: groups A, A, B give A→0
		// and B→2.
		for(int i=0;i<activity.brands.size();i++){
			String groupName = activity.brands.get(i).getGroupName();
			if(!activity.groupIndexMap.containsKey(groupName)){
				activity.groupIndexMap.put(groupName, i);
				activity.groupPositions.add(i);
			}
		}
		activity.handler.sendEmptyMessage(1);
	}

}
