package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the displayed gold cost whenever the days field changes, storing it in the activity's
 * goldCost.
 */
class GoldAmountWatcher implements TextWatcher {
    final QiuGouTopActivity activity;

    GoldAmountWatcher(QiuGouTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String info = s.toString();

        if (!"".equals(info)) {
            // Non-numeric or out-of-range text throws here; an empty field instead shows a cost of
            // zero.
            int days = Integer.parseInt(info);
            // Example: 3 days at a topPrice of 50 give a cost of 150.
            activity.goldCost = days * activity.topPrice;
            activity.costView.setText(activity.goldCost + "");
        } else {
            activity.costView.setText("0");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
