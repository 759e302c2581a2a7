/*
 * Feeds a list widget from one of two sources chosen at construction: a list of CarParamsBean
 * shown by name (mode 0) or a string array shown through toString (mode 1). Every row inflates the
 * same single-text layout. Each row caches its TextView in a CarParamsViewHolder stored as the
 * view tag, so a recycled row skips the view lookup.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarParamsBean;

import java.util.ArrayList;

public class CarParamsAdapter extends BaseAdapter {

	private Context context = null;
	private String[] items = null;
	private ArrayList<CarParamsBean> carParams = new ArrayList<CarParamsBean>();
	private CarParamsBean current = null;
	/**
	 * Selects the source used for count, item and row text; any value other than 0 or 1 gives zero
	 * rows and null items.
	 */
	private int mode = 0;

	/**
	 * @param mode
	 *            0,carParams
	 */
	public CarParamsAdapter(Context c, ArrayList<CarParamsBean> bean, int mode) {
		context = c;
		carParams = bean;
		this.mode = mode;
	}

	/**
	 * @param mode
	 *            1,text
	 */
	public CarParamsAdapter(Context c, String[] item, int mode) {
		context = c;
		items = item;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		int count = 0;
		switch (mode) {
		case 0:
			count = carParams.size();
			break;
		case 1:
			// A null or empty array gives a count of 0, so the list never asks for a row from it.
			if (items != null && items.length > 0) {
				count = items.length;
			}
			break;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		switch (mode) {
		case 0:
			obj = carParams.get(position);
			break;
		case 1:
			obj = items[position];
			break;
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final CarParamsViewHolder holder;
		// A null view means no recycled row is available, so the layout is inflated and its text
		// view cached; otherwise the holder cached in the tag is reused.
		if (view == null) {
			holder = new CarParamsViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.item_setting_text, null);
			holder.textView = (TextView) view
					.findViewById(R.id.txt_item_setting_text);
			view.setTag(holder);
		} else {
			holder = (CarParamsViewHolder) view.getTag();
		}

		switch (mode) {
		case 0:
			current = (CarParamsBean) getItem(position);
			holder.textView.setText(current.getName());
			break;
		case 1:
			Object obj = getItem(position);
			holder.textView.setText(obj.toString());
			break;
		}

		return view;
	}

}
