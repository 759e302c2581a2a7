/*
 * Click handler that opens the VIN entry screen from CheJianDingActivity. No extras are passed, so
 * the form gets no prefilled values from here.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;

/**
 *
 * 显示vin查询界面
 */
class OpenVinListener implements View.OnClickListener {

    final CheJianDingActivity activity;

    OpenVinListener(CheJianDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(this.activity, CheJianDingVin.class);
        this.activity.startActivity(intent);

    }

}
