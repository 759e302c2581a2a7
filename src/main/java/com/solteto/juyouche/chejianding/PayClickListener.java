/*
 * Sends the pay request for the cashier's current order. It shows the progress indicator, then
 * posts the order id and payOption, as text, to the pay endpoint. The activity's payCallback
 * handles the reply. payOption holds whatever a Select listener last stored: 1 to 4, or 5 for
 * coins.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;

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
        RequestParams params = new RequestParams();
        params.put("orderid", this.activity.orderId);
        params.put("type", String.valueOf(this.activity.payOption));
        this.activity.httpUtils.post(this.activity.mCtx, Constants.PAYCJDORDER_URL, params, this.activity.payCallback);

    }

}
