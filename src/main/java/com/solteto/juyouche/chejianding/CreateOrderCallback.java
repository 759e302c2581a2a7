/*
 * Handles the order-creation reply to the request sent by SubmitVinClickListener. A retcode of "1"
 * offers the purchase in a two-button dialog, and any other code shows the server's retmsg as a
 * toast. The whole reply object goes to PurchaseDialogListener so the confirm path can read the
 * order fields.
 */
package com.solteto.juyouche.chejianding;

import android.widget.Toast;

import com.solteto.juyouche.utils.DialogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建车鉴定订单回调
 */
class CreateOrderCallback extends RequestCallBack<String> {

    final SubmitVinClickListener submit;

    CreateOrderCallback(SubmitVinClickListener submit) {
        this.submit = submit;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A network failure only shows a toast; nothing is retried.
        Toast.makeText(this.submit.vin, "请求失败", 1500).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        try {
            JSONObject jsonObject = new JSONObject(arg0.result);
            String retcode = jsonObject.get("retcode").toString();

            if (retcode.equals("1")) {
                //弹出购买框
                DialogUtils.showTwoButtonDialog(this.submit.vin, "提示", "您是否购买", "立即购买", "  取消    ", new PurchaseDialogListener(this, jsonObject));
            } else{
                Toast.makeText(this.submit.vin, jsonObject.get("retmsg").toString(), 1500).show();
            }

        } catch (JSONException e) {
            // Malformed JSON, or a missing retcode or retmsg, ends here with no message to the
            // user.
            e.printStackTrace();
        }
    }

}
