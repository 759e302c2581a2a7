/*
 * Adapts a list of FilterBrandBean items to item_filter_car rows, each holding the brand name and
 * a letter header. The header is shown only on the first row of a run of equal aleph values, so
 * the list is expected to be grouped by aleph.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterBrandBean;

import java.util.ArrayList;

/**
 * 品牌列表，每个首字母的第一个品牌上方显示字母；isPublic 时列表里没有"全部品牌"项
 */
public class BrandListAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<FilterBrandBean> brands = null;

	public BrandListAdapter(Context c, ArrayList<FilterBrandBean> brands, boolean isPublic) {
		context = c;
		this.brands = brands;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Rows are recycled, so the header visibility and both texts are set on every call,
			// not only after inflation.
			view = LayoutInflater.from(context).inflate(R.layout.item_filter_car, null);
		}
		String aleph = brands.get(position).getAleph();
		// Example: alephs A, A, B give headers at positions 0 and 2; a letter that reappears after
		// a different letter gets a second header.
		boolean first = position == 0 || !aleph.equals(brands.get(position - 1).getAleph());
		view.findViewById(R.id.layout_item_filter_car_group).setVisibility(first ? View.VISIBLE : View.GONE);
		((TextView) view.findViewById(R.id.txt_item_filter_car_group)).setText(aleph);
		((TextView) view.findViewById(R.id.txt_item_filter_car_name)).setText(brands.get(position).getName());
		return view;
	}
}
