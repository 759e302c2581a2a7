/*
 * Click handler on the VIN screen's brand row. It starts CheJianDingPinPaiActivity with an empty
 * intent, so that screen gets no data from the VIN form.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;

/**
 *
 * 打开品牌查询listener
 */
class OpenBrandQueryListener implements View.OnClickListener {

    final CheJianDingVin vin;

    OpenBrandQueryListener(CheJianDingVin activity) {
        this.vin = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(vin, CheJianDingPinPaiActivity.class);
        this.vin.startActivity(intent);
    }

}
