package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;

import com.solteto.juyouche.activity.CheJianDingPinPaiChaXunActivity;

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
        Intent intent = new Intent(vin, CheJianDingPinPaiChaXunActivity.class);
        this.vin.startActivity(intent);
    }

}
