package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 * 支付事件监听器
 *
 */
class PayClickListener implements View.OnClickListener {

    final CheJianDingShouYinTai activity;

    PayClickListener(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        this.activity.showProgress();
        com.a.a.a.u_2 params = new com.a.a.a.u_2();
        params.a("orderid", this.activity.orderId);
        params.a("type", String.valueOf(this.activity.payOption));
        this.activity.httpUtils.b(this.activity.mCtx, "http://api.carapp.example:80/carapp-api/paycjdorder.do", params, this.activity.payCallback);

    }

}
