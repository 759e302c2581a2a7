/*
 * Runs a three-step picker on a ViewFlipper: brand, then series, then model. A tap on the brand or
 * series list sets loading, shows progress, starts a loader thread and flips to the next page.
 * Taps are ignored while loading is true. A tap on a model returns the joined names and the three
 * codes with RESULT_OK. The back button steps back one page, or closes the screen from the brand
 * page.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.BrandListAdapter;
import com.solteto.juyouche.adapter.FilterCategoryAdapter;
import com.solteto.juyouche.adapter.FilterModelAdapter;
import com.solteto.juyouche.bean.FilterBrandBean;
import com.solteto.juyouche.bean.FilterCategoryBean;
import com.solteto.juyouche.bean.FilterModelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 估价选车：品牌、车系、车款三级，数据来自估价服务
 */
public class GuJiaBrandFilterActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Read from the isPublic extra, and false if the extra is absent.
	 */
	boolean isPublic = false;
	// 估价须选到车款，车款列表不加"全部"项
	boolean allItemEnabled = false;
	boolean modelRequired = true;
	/**
	 * Set to true before each loader thread starts. It has to be cleared once loading finishes, or
	 * every later tap on a list is ignored.
	 */
	boolean loading = false;
	Handler handler = new BrandFilterHandler(this);
	private ViewFlipper flipper = null;

	ArrayList<FilterBrandBean> brands = new ArrayList<FilterBrandBean>();
	BrandListAdapter brandAdapter = null;
	ListView brandListView = null;
	Map<String, Integer> brandIndexMap = new HashMap<String, Integer>();
	List<Integer> brandSectionPositions = new ArrayList<Integer>();
	FilterBrandBean selectedBrand = null;

	ArrayList<FilterCategoryBean> categories = new ArrayList<FilterCategoryBean>();
	FilterCategoryAdapter categoryAdapter = null;
	ListView categoryListView = null;
	Map<String, Integer> categoryIndexMap = new HashMap<String, Integer>();
	List<Integer> categorySectionPositions = new ArrayList<Integer>();
	FilterCategoryBean selectedCategory = null;

	ArrayList<FilterModelBean> modelList = new ArrayList<FilterModelBean>();
	FilterModelAdapter modelAdapter = null;
	ListView modelListView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gujia_brand);
		isPublic = getIntent().getBooleanExtra("isPublic", false);
		findViewById(R.id.title_back).setOnClickListener(this);
		flipper = (ViewFlipper) findViewById(R.id.brand_filter_flipper);
		brandListView = (ListView) findViewById(R.id.brand_page_brand_listview);
		categoryListView = (ListView) findViewById(R.id.brand_page_category_listview);
		modelListView = (ListView) findViewById(R.id.brand_page_model_listview);
		brandListView.setOnItemClickListener(this);
		categoryListView.setOnItemClickListener(this);
		modelListView.setOnItemClickListener(this);
		showProgress();
		// Brands are fetched on a worker thread, which keeps the fetch off the UI thread.
		new Thread(new BrandLoader(this)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps on all three lists while a loader runs, so a second tap cannot start a
		// parallel load or flip past a page.
		if (loading) {
			return;
		}
		switch (parent.getId()) {
		// 品牌：取车系
		case R.id.brand_page_brand_listview:
			// position indexes brands directly, so the list must have no header rows.
			selectedBrand = brands.get(position);
			// Clears the previous brand's series indexes so they do not carry over to the new
			// brand.
			categoryIndexMap.clear();
			categorySectionPositions.clear();
			loading = true;
			showProgress();
			new Thread(new CategoryLoader(this)).start();
			// The page flips straight away while the loader is still running; the progress dialog
			// covers the wait.
			flipper.showNext();
			break;
		// 车系：取车款
		case R.id.brand_page_category_listview:
			selectedCategory = categories.get(position);
			loading = true;
			showProgress();
			new Thread(new BrandFilterLoader2(this)).start();
			flipper.showNext();
			break;
		// 车款：带回估价页
		case R.id.brand_page_model_listview:
			FilterModelBean model = modelList.get(position);
			Intent result = new Intent();
			result.putExtra("filterId", 3);
			// The three names are joined with spaces. For example, brand A, series B and model C
			// give "A B C".
			result.putExtra("content", selectedBrand.getName() + " " + selectedCategory.getName() + " " + model.getName());
			result.putExtra("brandCode", selectedBrand.getCode());
			result.putExtra("categoryCode", selectedCategory.getCode());
			result.putExtra("modelCode", model.getCode());
			setResult(RESULT_OK, result);
			finish();
			break;
		}
	}

	/**
	 * 返回上一级列表，在品牌列表时关闭
	 */
	@Override
	public void onClick(View v) {
		// Going back leaves selectedBrand and selectedCategory as they are; the next tap on a list
		// overwrites them.
		if (flipper.getDisplayedChild() > 0) {
			flipper.showPrevious();
		} else {
			finish();
		}
	}
}
