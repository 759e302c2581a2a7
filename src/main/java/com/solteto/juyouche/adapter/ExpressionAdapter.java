/*
 * ArrayAdapter of drawable names for the emoji grid; each cell shows the drawable whose resource
 * name equals the item string.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.solteto.juyouche.R;

import java.util.List;

/**
 * 表情页的格子：每格按名字（ee_N、delete_expression）显示图片
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		// getIdentifier returns 0 when no drawable has that name, so every item must match a
		// drawable in this package.
		imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
		return convertView;
	}
}
