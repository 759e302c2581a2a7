/*
 * Lists FilterCategoryBean items, each row showing a name under an optional group header. A header
 * appears only on the first row of each run of equal group names, so the list must keep members of
 * a group next to each other. setData swaps both context and list and refreshes attached views.
 * Rows are inflated once and their views cached in a FilterCategoryViewHolder kept as the view
 * tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterCategoryBean;

import java.util.ArrayList;

public class FilterCategoryAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<FilterCategoryBean> categories = new ArrayList<FilterCategoryBean>();
	private FilterCategoryBean current = null;

	public FilterCategoryAdapter(Context c, ArrayList<FilterCategoryBean> bean) {
		context = c;
		categories = bean;
	}

	public FilterCategoryBean getCategory(int position) {
		return categories.get(position);
	}

	public void setData(Context c, ArrayList<FilterCategoryBean> bean) {
		context = c;
		categories = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final FilterCategoryViewHolder holder;
		if (view == null) {
			holder = new FilterCategoryViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.item_filter_car, null);
			holder.groupLayout = (LinearLayout) view
					.findViewById(R.id.layout_item_filter_car_group);
			holder.groupText = (TextView) view
					.findViewById(R.id.txt_item_filter_car_group);
			holder.nameText = (TextView) view
					.findViewById(R.id.txt_item_filter_car_name);
			view.setTag(holder);
		} else {
			holder = (FilterCategoryViewHolder) view.getTag();
		}

		current = getCategory(position);
		String group = current.getGroupName();
		// The first row always starts a group, so it always shows its header.
		if (position == 0) {
			holder.groupLayout.setVisibility(View.VISIBLE);
			holder.groupText.setText(group);
		} else {
			String preGroup = getCategory(position - 1).getGroupName();
			// Group names must be non-null, since equals is called on them. For groups A, A, B,
			// row 1 hides its header and row 2 shows B. Both branches set visibility because a
			// recycled row keeps its previous state.
			if (group.equals(preGroup)) {
				holder.groupLayout.setVisibility(View.GONE);
			} else {
				holder.groupLayout.setVisibility(View.VISIBLE);
				holder.groupText.setText(group);
			}
		}
		holder.nameText.setText(current.getName());

		return view;
	}

}
