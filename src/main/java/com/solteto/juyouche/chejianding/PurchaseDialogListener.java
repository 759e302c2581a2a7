/*
 * Acts on the purchase dialog shown by CreateOrderCallback. Confirming opens the cashier screen
 * with the order's id, money and coin amount, copied from the server reply as string extras.
 * Cancelling or picking an item does nothing.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;

import com.solteto.juyouche.utils.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交vin码弹出框选项
 */
class PurchaseDialogListener implements DialogCallback {

    final CreateOrderCallback callback;
    final JSONObject orderJson;

    PurchaseDialogListener(CreateOrderCallback callback, JSONObject jsonObject) {
        this.callback = callback;
        this.orderJson = jsonObject;
    }

    @Override
    public void confirm() {

        //跳转收银界面
        Intent intent = new Intent(this.callback.submit.vin, CheJianDingShouYinTai.class);
        // The extras are added in order, so a missing key skips that extra and every later one,
        // yet the cashier screen still starts.
        try {
            intent.putExtra("orderid",orderJson.get("orderid").toString());
            intent.putExtra("money",orderJson.get("money").toString());
            intent.putExtra("jinbi",orderJson.get("jinbi").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.callback.submit.vin.startActivity(intent);

    }

    @Override
    public void cancel() {

    }

    @Override
    public void itemData(Object object) {

    }

}
