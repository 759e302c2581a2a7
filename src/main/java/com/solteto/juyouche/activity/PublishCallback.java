package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class PublishCallback implements ApiCallback {

    final QiuGouPublishActivity activity;

    PublishCallback(QiuGouPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject json = new JSONObject(response);
                int state = json.optInt("retcode");
                if (state == 1) {
                    CommonUtils.showToast(activity.mCtx, "发布成功");
                    activity.finish();
                } else if (state == 401) {
                    activity.showTokenOut();
                } else {
                    String msg = json.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, msg);
                }
                activity.dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
            activity.dismissProgress();
        }
    }

    @Override
    public void onFailure(String error) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
        activity.dismissProgress();
    }
}
