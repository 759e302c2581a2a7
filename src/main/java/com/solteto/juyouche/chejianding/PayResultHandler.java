/*
 * Turns a payment result message into a toast on the cashier screen. Only messages whose what
 * equals 1 are handled. Their obj string is parsed by PayResult, and its resultStatus picks which
 * toast appears.
 */
package com.solteto.juyouche.chejianding;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.juyouche.pay.PayResult;

class PayResultHandler extends Handler {

    final CheJianDingShouYinTai activity;

    PayResultHandler(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }

    @SuppressLint("ShowToast")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the raw result string; any other type fails this cast.
                PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            // Messages with any other what code are ignored.
            default:
                break;
        }
    }

}
