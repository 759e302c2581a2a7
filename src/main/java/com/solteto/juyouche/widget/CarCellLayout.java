/*
 * Wraps an inflated cell layout holding one centred text label. The inflated layout is not
 * attached to this View, so callers add getCellView() to their own container. The name, both
 * colours and the text read back all go through that label.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.R;

public class CarCellLayout extends View implements LayoutInterface {

	private Context mCtx = null;// 上下文
	private View layout = null;
	private TextView content = null;

	public CarCellLayout(Context context) {
		super(context);
		mCtx = context;
		layout = LayoutInflater.from(mCtx).inflate(R.layout.car_cell_layout, null);
		initView();
	}

	private void initView() {
		content = (TextView) layout.findViewById(R.id.menu_item_name);
		content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
	}

	public View getCellView() {
		return layout;
	}

	@Override
	public void setName(String name) {
		content.setText(name);
		// Each call also sets the size to 16 sp.
		content.setTextSize(16);
	}

	@Override
	public void setBgColor(int id) {
		content.setBackgroundColor(id);
	}

	@Override
	public void setTvColor(int id) {
		content.setTextColor(id);
	}

	@Override
	public String getText() {
		return content.getText().toString();
	}

}
