package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the displayed cost whenever the gold amount field changes, storing the product in the
 * activity's selectedIndex.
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
            int goldAmount = Integer.parseInt(info);
            // Example: 3 entered at a topPrice of 50 gives a cost of 150.
            activity.selectedIndex = goldAmount * activity.topPrice;
            activity.costView.setText(activity.selectedIndex + "");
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
