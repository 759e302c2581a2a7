package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResultCallback implements ApiCallback {

    final QiuGouDetailsActivity activity;

    SubmitResultCallback(QiuGouDetailsActivity activity) {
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
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int state = json.optInt("retcode");
                if (state == 1) {
                    CommonUtils.showToast(activity.mCtx, "提交成功!");
                } else {
                    CommonUtils.showToast(activity.mCtx, json.optString("retmsg"));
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
