/*
 * Caches the child views of one carlisttemplate2 row; CarListAdapter2 stores it as the row's tag
 * and reads these fields on every bind.
 */
package com.solteto.juyouche.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CarListViewHolder2 {
	ImageView logoView = null;
	LinearLayout statusLayout = null;
	TextView carNameView = null;
	TextView priceView = null;
	ImageView combinationIcon = null;
	LinearLayout marksLayout = null;
	TextView firstTimeView = null;
	TextView distanceView = null;
	TextView cityView = null;
	TextView createTimeView = null;
}
