/*
 * When the search box gains focus, reads the comma-separated "history" preference, shows its
 * entries as a dropdown on that box, and trims the stored value to its first five entries.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.solteto.juyouche.R;

class SearchHistoryFocusListener implements View.OnFocusChangeListener {

	final FilterCarTopActivity activity;

	SearchHistoryFocusListener(FilterCarTopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		AutoCompleteTextView auto = ((AutoCompleteTextView) v);
		if (hasFocus) {
			String history = activity.myShare.getString("history", "");
			// An empty history shows no dropdown and leaves the current adapter as it is.
			if (!"".equals(history)) {
				String hisArrays[] = history.split(",");
				// Example: with seven entries a to g, only a to e are shown, and "a,b,c,d,e" is
				// written back.
				if (hisArrays.length > 5) {
					String[] newArrays = new String[5];
					System.arraycopy(hisArrays, 0, newArrays, 0, 5);
					activity.historyAdapter = new ArrayAdapter<String>(activity.mCtx, R.layout.simple_dropdown_item, R.id.value,
							newArrays);
					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < newArrays.length; i++) {
						builder.append(newArrays[i]).append(",");
					}
					// Removes the comma appended after the last entry.
					String newHistory = builder.toString().substring(0, builder.length() - 1);
					activity.myShare.put("history", newHistory);
				} else {
					activity.historyAdapter = new ArrayAdapter<String>(activity.mCtx, R.layout.simple_dropdown_item, R.id.value,
							hisArrays);
				}
				auto.setAdapter(activity.historyAdapter);
				auto.showDropDown();
			}
		}
	}
};
