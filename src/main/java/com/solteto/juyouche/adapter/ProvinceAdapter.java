/*
 * Lists ProvinceBean names, one TextView row each, reusing recycled rows through a
 * ProvinceViewHolder tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private Context context = null;
	private List<ProvinceBean> provinces = null;

	public ProvinceAdapter(Context p_context, List<ProvinceBean> p_provinces) {
		super();
		this.context=p_context;
		this.provinces = p_provinces;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never calls getItem or getView for it.
		return provinces != null ? provinces.size() : 0;
	}

	@Override
	public Object getItem(int p_position) {
		// Unlike getCount this has no null check; it relies on being asked only for positions
		// below getCount.
		return provinces.get(p_position);
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		ProvinceViewHolder holder;
		if (p_convertView == null) {
			p_convertView = LayoutInflater.from(context).inflate(
					R.layout.item_province, null);
			holder = new ProvinceViewHolder();
			holder.nameText = (TextView) p_convertView
					.findViewById(R.id.province_name);
			p_convertView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) p_convertView.getTag();
		}
		// Only the name is bound; the holder carries nothing else.
		String name = provinces.get(p_position).getName();
		holder.nameText.setText(name);
		return p_convertView;
	}

}
