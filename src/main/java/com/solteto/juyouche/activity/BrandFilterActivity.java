/*
 * Three-step picker on a ViewFlipper: brands, then the chosen brand's series, then that series'
 * models. A worker thread is started for each level, and BrandPageHandler sets the adapters from
 * brandList, categories and modelList on the UI thread. A choice goes to returnResult, which
 * writes the level and codes into the launching intent.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterBrandBean;
import com.solteto.juyouche.bean.FilterCategoryBean;
import com.solteto.juyouche.bean.FilterModelBean;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.widget.RightCharacterView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 品牌、车系、车型三级选择，数据来自本地数据库；点选任一级的"全部"项或车型即带回结果
 */
public class BrandFilterActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, RightCharacterView.OnTouchingLetterChangedListener {

	FilterDataManager dataManager = null;
	Handler handler = new BrandPageHandler(this);
	// 发布车源时不加"全部"项，求购时车型仍加"全部车型"
	boolean skipAllItem = false;
	/**
	 * Affects only the model list: row 0 counts as the all-models row even when skipAllItem is
	 * set.
	 */
	boolean forceAllItem = false;
	private ViewFlipper flipper = null;
	private View letterPopup = null;
	private TextView letterText = null;
	private TextView categoryBrandText = null;
	private TextView modelBrandText = null;
	private TextView modelCategoryText = null;

	ArrayList<FilterBrandBean> brandList = new ArrayList<FilterBrandBean>();
	/**
	 * Maps an index letter to a brand-list row for onTouchingLetterChanged; letters not in it are
	 * ignored.
	 */
	HashMap<String, Integer> alephPositions = new HashMap<String, Integer>();
	ArrayList<Integer> alephIndexes = new ArrayList<Integer>();
	ListView brandListView = null;
	FilterBrandBean selectedBrand = null;

	ArrayList<FilterCategoryBean> categories = new ArrayList<FilterCategoryBean>();
	HashMap<String, Integer> groupIndexMap = new HashMap<String, Integer>();
	ArrayList<Integer> groupPositions = new ArrayList<Integer>();
	ListView categoryListView = null;
	FilterCategoryBean selectedCategory = null;

	ArrayList<FilterModelBean> modelList = new ArrayList<FilterModelBean>();
	ListView modelListView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_filter);
		dataManager = FilterDataManager.getInstance(getApplicationContext());
		skipAllItem = getIntent().getBooleanExtra("isPublic", false);
		forceAllItem = getIntent().getBooleanExtra("isQiuGou", false);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(R.string.brand_select_title_name);
		flipper = (ViewFlipper) findViewById(R.id.brand_filter_flipper);
		brandListView = (ListView) findViewById(R.id.brand_page_brand_listview);
		categoryListView = (ListView) findViewById(R.id.brand_page_category_listview);
		modelListView = (ListView) findViewById(R.id.brand_page_model_listview);
		brandListView.setOnItemClickListener(this);
		categoryListView.setOnItemClickListener(this);
		modelListView.setOnItemClickListener(this);
		((RightCharacterView) findViewById(R.id.brand_page_brand_rightchars_view)).setOnTouchingLetterChangedListener(this);
		letterPopup = findViewById(R.id.brand_page_brand_popup_layout);
		letterText = (TextView) findViewById(R.id.brand_page_brand_popup_char_tv);
		categoryBrandText = (TextView) findViewById(R.id.brand_page_category_top_name_tv);
		modelBrandText = (TextView) findViewById(R.id.brand_page_model_brand_name_tv);
		modelCategoryText = (TextView) findViewById(R.id.brand_page_model_category_name_tv);
		showProgress();
		new Thread(new BrandSortRunnable(this)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.brand_page_brand_listview:
			selectedBrand = brandList.get(position);
			// Row 0 is the all-brands entry only when such a row exists (skipAllItem false).
			// Picking it returns level 1 at once, without opening series.
			if (!skipAllItem && position == 0) {// 全部品牌
				returnResult(1, selectedBrand.getName(), null);
				break;
			}
			categoryBrandText.setText(selectedBrand.getName());
			// Cleared before the series load so entries from a previously chosen brand do not
			// remain.
			groupIndexMap.clear();
			groupPositions.clear();
			showProgress();
			new Thread(new BrandFilterLoader(this)).start();
			// Moves to the series page at once; the progress shown above stays until the handler
			// sets the adapter.
			flipper.showNext();
			break;
		case R.id.brand_page_category_listview:
			selectedCategory = categories.get(position);
			if (!skipAllItem && position == 0) {// 全部车系：只按品牌
				returnResult(1, selectedBrand.getName(), null);
				break;
			}
			modelBrandText.setText(selectedBrand.getName());
			modelCategoryText.setText(selectedCategory.getName());
			showProgress();
			new Thread(new BrandFilterLoadTask(this)).start();
			flipper.showNext();
			break;
		case R.id.brand_page_model_listview:
			FilterModelBean model = modelList.get(position);
			String content = selectedBrand.getName() + " " + selectedCategory.getName();
			// E.g. isPublic true and isQiuGou false: row 0 is a real model and returns level 3.
			// With isQiuGou true, row 0 returns level 2 with the text "brand series".
			if ((forceAllItem || !skipAllItem) && position == 0) {// 全部车型：按车系
				returnResult(2, content, null);
			} else {
				returnResult(3, content + " " + model.getName(), model);
			}
			break;
		}
	}

	/**
	 * 带回选到的级别(1 品牌，2 车系，3 车型)、显示文字和各级编码
	 */
	private void returnResult(int filterId, String content, FilterModelBean model) {
		// Writes into the launching intent itself, so extras the caller sent also come back with
		// the result.
		Intent data = getIntent();
		data.putExtra("filterId", filterId);
		data.putExtra("content", content);
		data.putExtra("brandCode", selectedBrand.getCode());
		// categoryCode is added only for levels 2 and 3, because a level 1 result can come before
		// any series is chosen.
		if (filterId > 1) {
			data.putExtra("categoryCode", selectedCategory.getCode());
		}
		// Level 2 passes a null model, so modelCode and cartype are absent from that result.
		if (model != null) {
			data.putExtra("modelCode", model.getCode());
			data.putExtra("cartype", model.getCarType());
		}
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onTouchingLetterChanged(String s, boolean show) {
		letterPopup.setVisibility(show ? View.VISIBLE : View.GONE);
		letterText.setText(s);
		// Jumps only while the finger is down and the letter is in the map.
		if (show && alephPositions.containsKey(s)) {
			brandListView.setSelection(alephPositions.get(s));
		}
	}

	/**
	 * 返回上一级列表，在品牌列表时关闭
	 */
	@Override
	public void onClick(View v) {
		// Back steps from models to series to brands, and closes from the brand page.
		if (flipper.getDisplayedChild() > 0) {
			flipper.showPrevious();
		} else {
			finish();
		}
	}
}
