/*
 * Click handler on the VIN screen's sample row. It opens CheJianDingYangLi with a plain intent, so
 * the sample shown does not depend on what was typed.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;

/**
 *
 * 打开报告样例listener
 */
class OpenSampleListener implements View.OnClickListener {

    final CheJianDingVin vin;

    OpenSampleListener(CheJianDingVin activity) {
        this.vin = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(vin, CheJianDingYangLi.class);
        this.vin.startActivity(intent);
    }

}
