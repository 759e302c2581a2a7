/*
 * Lists FilterModelBean items in a single-text row and puts the model year before the name when a
 * year is set. setData swaps the list and refreshes attached views. Rows are inflated once, and
 * their text view is reused through a FilterModelViewHolder tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.FilterModelBean;

import java.util.ArrayList;

public class FilterModelAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<FilterModelBean> models = new ArrayList<FilterModelBean>();
	private FilterModelBean current = null;

	public FilterModelAdapter(Context c, ArrayList<FilterModelBean> bean) {
		context = c;
		models = bean;
	}

	public FilterModelBean getModel(int position) {
		return models.get(position);
	}

	public void setData(Context c, ArrayList<FilterModelBean> bean) {
		context = c;
		models = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final FilterModelViewHolder holder;
		if (view == null) {
			holder = new FilterModelViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.item_setting_text, null);
			holder.textView = (TextView) view
					.findViewById(R.id.txt_item_setting_text);
			view.setTag(holder);
		} else {
			holder = (FilterModelViewHolder) view.getTag();
		}

		current = getModel(position);
		// A year of 0 means none, so only the name is shown; otherwise a year N and name X display
		// as "N款 X".
		if (current.getYear() != 0) {
			holder.textView.setText(String.valueOf(current.getYear()) + "款 "
					+ current.getName());
		} else {
			holder.textView.setText(current.getName());
		}

		return view;
	}

}
