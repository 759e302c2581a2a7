package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitCallback implements ApiCallback {

    final QiuGouDetailsActivity activity;

    OrderSubmitCallback(QiuGouDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissProgress();
        activity.actionButton.setClickable(true);
        activity.actionButton.setEnabled(true);
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int state = json.optInt("retcode");
                if (state == 1) {
                    CommonUtils.showToast(activity.mCtx, "接单成功!");
                    activity.detailsBean.setNo(json.optString("no"));
                    activity.orderState = 1;
                    activity.actionButton.setText("提交车源");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
        activity.dismissProgress();
    }
}
