/*
 * Closes the city dialog when a grid cell is tapped and passes the CityBean at that position to
 * the callback's itemData.
 */
package com.solteto.juyouche.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.CityBean;

import java.util.List;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final Dialog dialog;
	final DialogCallback callback;
	final List cities;
	
	CityItemClickListener(Dialog dialog,List cities, DialogCallback callback) {
		this.dialog = dialog;
		this.cities = cities;
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.dialog.dismiss();
		// The position indexes this list directly, so it must be the list that backs the grid's
		// adapter, in the same order; an element that is not a CityBean fails the cast.
		CityBean entity = (CityBean) cities.get(position);
		callback.itemData(entity);
		
	}
}
