package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouDetailsBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QiuGouDetailsCallback implements ApiCallback {

    final QiuGouDetailsActivity activity;

    QiuGouDetailsCallback(QiuGouDetailsActivity activity) {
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
                int code = json.optInt("retcode");
                if (code == 1) {
                    String qiu = json.optString("carinfo");
                    activity.detailsBean = JsonUtils.parseObject(qiu, QiuGouDetailsBean.class);
                    activity.showDetails();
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
