/*
 * Adapts a list of CodeNameBean items, or of any subclass, to item_city rows showing only each
 * item's name. setData swaps the list and asks the view to redraw.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CodeNameBean;

import java.util.List;

/**
 * 城市列表适配器，也列出区县
 */
public class CityAdapter extends BaseAdapter {
	private Context context = null;
	private List<? extends CodeNameBean> cities = null;

	public CityAdapter(Context context, List<? extends CodeNameBean> cities) {
		this.context = context;
		this.cities = cities;
	}

	public void setData(List<? extends CodeNameBean> cities) {
		this.cities = cities;
		// Keeps the passed list reference rather than copying the items, so later changes to that
		// list show on the next redraw.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is given; the name is set on every call.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
		}
		((TextView) convertView.findViewById(R.id.item_city_name)).setText(cities.get(position).getName());
		return convertView;
	}
}
