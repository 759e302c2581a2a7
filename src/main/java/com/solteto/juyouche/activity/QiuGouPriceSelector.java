/*
 * Lets the user pick a price range in units of 万 from two lists and returns it to the caller as an
 * activity result. The min list is fixed at 0万 to 100万. Each min choice rebuilds the max list with
 * the rangeSpan values just above it. Choosing a max sends min, max and a label back with
 * RESULT_OK and closes the screen.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.SelectableStringAdapter;

/** 求购信息中选择购买价格
 */
public class QiuGouPriceSelector extends BaseActivity implements OnClickListener, OnItemClickListener {
	ListView minListView;
	ListView maxListView;
	
	SelectableStringAdapter minAdapter;
	SelectableStringAdapter maxAdapter;
	
	/**
	 * With rangeMin at 0, a min-list position equals its value, which onItemClick relies on when
	 * it stores position as selectedMin. rangeSpan is how many max options follow the chosen
	 * minimum.
	 */
	int rangeMin = 0;
	int rangeMax = 100;
	int rangeSpan = 3;
	
	int selectedMin;
	int selectedMax = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_price_selector);
		
		((TextView)findViewById(R.id.ssdk_title_textview)).setText("选择价格范围");
		findViewById(R.id.ssdk_back_image).setOnClickListener(this);
		
		minListView = (ListView)findViewById(R.id.qiugou_price_selector_min_list);
		minAdapter = new SelectableStringAdapter(this, R.layout.list_item_selectable_string, R.id.selectable_string_content_text,
				buildPriceLabels(rangeMin, rangeMax), 0);
		minListView.setAdapter(minAdapter);
		minListView.setOnItemClickListener(this);
		
		maxListView = (ListView)findViewById(R.id.qiugou_price_selector_max_list);
		// Before any min tap selectedMin is 0, so the max list starts as 1万, 2万, 3万.
		maxAdapter = new SelectableStringAdapter(this, R.layout.list_item_selectable_string, R.id.selectable_string_content_text,
				buildPriceLabels(selectedMin + 1, selectedMin + rangeSpan), 0);
		maxListView.setAdapter(maxAdapter);
		maxListView.setOnItemClickListener(this);
	}
	
	private String[] buildPriceLabels(int min, int max) {
		// Both bounds are inclusive: (1, 3) gives "1万", "2万", "3万", so max must be at least min
		// for a non-empty array.
		int iMax = max + 1;
		int len = iMax - min;
		String[] labels = new String[len];
		int i = 0;
		
		for (int j = min; j < iMax; j ++) {
			labels[i] = String.format("%1$d万", j);
			i++;
		}
		
		return labels;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		switch (parent.getId()) {
			case R.id.qiugou_price_selector_min_list:
				// Picking a new minimum resets selectedMax to one step above it and rebuilds the
				// max list, so an earlier max choice cannot fall below the new minimum.
				selectedMin = position;
				selectedMax = selectedMin + 1;
				
				// 更新最大值选项列表
				maxAdapter = new SelectableStringAdapter(this, R.layout.list_item_selectable_string, R.id.selectable_string_content_text,
						buildPriceLabels(selectedMin + 1, selectedMin + rangeSpan), 0);
				maxListView.setAdapter(maxAdapter);
				
				// 更新最小值选择
				minAdapter.setSelectedIndex(position);
				break;
	
			case R.id.qiugou_price_selector_max_list:
				// The max list starts at selectedMin + 1, so a position maps back by adding that
				// offset. With min 5 the list is 6万, 7万, 8万, and position 2 gives 8.
				selectedMax = selectedMin + position + 1;
				
				// 选择最大值，并返回结果
				maxAdapter.setSelectedIndex(position);
				returnResult();
				this.finish();
				break;
	
			default:
				break;
		}
	}
	
	private void returnResult() {
    	Intent okIntent = new Intent();
        // For min 5 and max 8 this returns content "5万-8万", with min 5 and max 8 as ints.
        okIntent.putExtra("content", String.format("%1$d万-%2$d万", selectedMin, selectedMax));
        okIntent.putExtra("min", selectedMin);
        okIntent.putExtra("max", selectedMax);
        setResult(Activity.RESULT_OK, okIntent);
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ssdk_back_image:
				// Back returns RESULT_CANCELED, so the caller keeps its current price range.
				setResult(Activity.RESULT_CANCELED);
				finish();
				break;
	
			default:
				break;
		}
	}

}
