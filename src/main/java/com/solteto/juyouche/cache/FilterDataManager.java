/*
 * Lazily created singleton that answers brand, category, model and region lookups from the car
 * database. The first getInstance call stores the application context and starts a thread running
 * DbImportTask. Each query method then waits on that thread so that dao is assigned before use.
 */
package com.solteto.juyouche.cache;

import android.content.Context;

import com.solteto.juyouche.bean.CodeNameBean;
import com.solteto.juyouche.bean.DBBrandBean;
import com.solteto.juyouche.bean.DBCategoryBean;
import com.solteto.juyouche.bean.DBModelBean;
import com.solteto.juyouche.bean.FilterBrandBean;
import com.solteto.juyouche.bean.FilterCategoryBean;
import com.solteto.juyouche.bean.FilterModelBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterDataManager {
	
	static FilterDataManager instance = null;
	CarDbHelper dao;
	Context context;
	
	public static FilterDataManager getInstance(Context context) {
		if(instance == null) {
			instance = new FilterDataManager();
			// The context must be set before importDatabase, because DbImportTask reads
			// instance.context on the new thread.
			instance.context=context.getApplicationContext();
			// Returns before the import thread sets dao; queries wait for the import thread to
			// finish before using dao.
			instance.importDatabase();
		}
		
		return instance;
	}
	
	/**
	 * volatile so that threads calling awaitImport see the reference written in importDatabase,
	 * and joining that thread then makes its write of dao visible to them.
	 */
	private volatile Thread importThread;
	
	private void importDatabase() {
		importThread = new Thread(new DbImportTask(this));
		importThread.start();
	}
	
	private void awaitImport() {
		Thread t = instance.importThread;
		// Skips the wait when no thread exists or when called from the import thread itself, where
		// join would never return.
		if (t == null || t == Thread.currentThread()) return;
		try {
			t.join();
		} catch (InterruptedException e) {
			// On interrupt the flag is restored and the wait is abandoned, so dao may still be
			// unset when this returns.
			Thread.currentThread().interrupt();
		}
	}
	
	public ArrayList<FilterBrandBean> getFilterBrands() {
		awaitImport();
		return instance.dao.getFilterBrands();
	}
	
	public ArrayList<FilterCategoryBean> getFilterCategories(int brandId) {
		awaitImport();
		return instance.dao.getFilterCategories(brandId);
	}
	
	/**
	 * 查询省市对应的ID，任一为空时返回 null
	 */
	public HashMap<String, Integer> getKeyedIdMap(String prov, String city) {
		awaitImport();
		// prov and city must be non-null here. A whitespace-only value such as " " trims to "", so
		// the method returns null.
		if(!"".equals(prov.trim()) && !"".equals(city.trim()))
			return instance.dao.getLocationCodes(prov, city);
		else
			return null;
	}
	
	public boolean importFilterData(ArrayList<DBBrandBean> brands, ArrayList<DBCategoryBean> categories,
			ArrayList<DBModelBean> models) {
		awaitImport();
		return instance.dao.replaceAll(brands, categories, models);
	}
	
	public ArrayList<CodeNameBean> getCodeNames() {
		awaitImport();
		return instance.dao.getProvinces();
	}
	
	public ArrayList<FilterModelBean> getFilterModels(int categoryId) {
		awaitImport();
		return instance.dao.getFilterModels(categoryId);
	}
	
	public ArrayList<CodeNameBean> getCodeNamesByType(int type_) {
		awaitImport();
		return instance.dao.getCities(type_);
	}
	
	public HashMap<String, String> getCodeMap() {
		awaitImport();
		return instance.dao.getLastUpdateTimes();
	}
}
