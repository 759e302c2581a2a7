/*
 * Handles the server reply to a gold exchange from QiuGouTopActivity, choosing a path by the JSON
 * retcode. A retcode of 1 toasts retmsg, lowers the cached gold count and closes the screen. A
 * retcode of 401 shows the token-expired prompt, and any other retcode toasts retmsg. Network
 * errors and failures toast a fixed string. A null reply or a parse error leaves the progress
 * dialog as it is.
 */
package com.solteto.juyouche.activity;

import org.json.JSONObject;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class ExchangeCallback2 implements ApiCallback {
    final QiuGouTopActivity activity;

    ExchangeCallback2(QiuGouTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.common_net_error));
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (result != null) {
                JSONObject jsonObj = new JSONObject(result);

                int retcode = jsonObj.optInt("retcode");

                if (retcode == 1) {
                    String message = jsonObj.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, message);

                    // The cached gold count is lowered by the cost.
                    if (activity.goldNum >= activity.goldCost) {
                        // Example: a balance of 200 and a cost of 150 store "50" as a string; when
                        // the cost exceeds the balance, nothing is stored.
                        int leftNum = activity.goldNum - activity.goldCost;
                        activity.myShare.put("user_goldnum", (leftNum + ""));
                    }
                    activity.finish();
                } else if (retcode == 401) {
                    activity.showTokenOut();
                } else {
                    String message = jsonObj.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, message);
                }
                activity.dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.common_error_msg));
        activity.dismissProgress();
    }
}
