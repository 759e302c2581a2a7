package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PushResultCallback implements ApiCallback {

    final QiuGouPushResultActivity activity;

    PushResultCallback(QiuGouPushResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.swipeRefreshLayout.setLoading(false);
        activity.resultImage.setVisibility(View.VISIBLE);
        activity.resultImage.setImageResource(R.drawable.moren_wangluobugeili);
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject json = new JSONObject(response);
                int code = json.optInt("retcode");
                if (code == 1) {
                    activity.startIndex = json.optInt("nextstart");
                    activity.pageCount = json.optInt("totalrow");
                    JSONArray datas = json.optJSONArray("list");
                    if (datas != null && datas.length() > 0) {
                        if (activity.refreshing) {
                            activity.carList.clear();
                        }
                        List<CarListBean> lst = JsonUtils.parseList(datas, CarListBean.class);
                        if (lst != null) {
                            activity.carList.addAll(lst);
                        }
                    }
                    if (activity.carAdapter == null) {
                        activity.carAdapter = new CarListAdapter2(activity.mCtx, activity.carList);
                        activity.listView.setAdapter(activity.carAdapter);
                    } else {
                        activity.carAdapter.setCarList(activity.carList);
                    }
                    if (activity.carList.size() > 0) {
                        if (activity.pageCount > activity.startIndex) {
                            activity.loading = true;
                        } else {
                            activity.loading = false;
                        }
                        activity.swipeRefreshLayout.setfootShow(activity.loading);
                    } else {
                        activity.swipeRefreshLayout.setfootShow(false);
                    }
                    activity.swipeRefreshLayout.setRefreshing(false);
                    activity.swipeRefreshLayout.setLoading(false);
                    activity.refreshing = false;
                    if (activity.carList.size() > 0) {
                        if (activity.mode != R.id.my_center_qiugou_feedback) {
                            activity.emptyTextView.setVisibility(View.VISIBLE);
                        }
                        activity.swipeRefreshLayout.setVisibility(View.VISIBLE);
                        activity.resultImage.setVisibility(View.GONE);
                    } else {
                        activity.emptyTextView.setVisibility(View.GONE);
                        activity.swipeRefreshLayout.setVisibility(View.GONE);
                        activity.resultImage.setVisibility(View.VISIBLE);
                        activity.resultImage.setImageResource(R.drawable.moren_zanwushuoju);
                    }
                } else if (code == 401) {
                    activity.showTokenOut();
                } else {
                    String msg = json.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, msg);
                }
                activity.dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.swipeRefreshLayout.setLoading(false);
        activity.dismissProgress();
    }
}
