/*
 * Caches a brand row's name TextView so that recycled rows skip findViewById.
 */
package com.solteto.juyouche.chejianding;

import android.widget.TextView;

class BrandViewHolder {

    final CheJianDingPinPaiActivity activity;

    BrandViewHolder(CheJianDingPinPaiActivity activity) {
        this.activity = activity;
    }

    TextView nameView;

}
