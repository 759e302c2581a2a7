package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GoodsAdapter;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FilterResultCallback implements ApiCallback {

    final QiuGouFilterResultActivity activity;

    FilterResultCallback(QiuGouFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        activity.refreshLayout.setRefreshing(false);
        activity.refreshLayout.setVisibility(View.GONE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.backImage.setImageResource(R.drawable.moren_wangluobugeili);
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject json = new JSONObject(response);
                int retcode = json.optInt("retcode");
                if (retcode == 1) {
                    activity.pageStart = json.optInt("nextstart");
                    activity.pageCount = json.optInt("totalrow");
                    JSONArray array = json.optJSONArray("list");
                    if (activity.isRefreshing) {
                        activity.results.clear();
                    }
                    if (array != null && array.length() > 0) {
                        List<QiuGouBean> lst = JsonUtils.parseList(array, QiuGouBean.class);
                        if (lst != null) {
                            activity.results.addAll(lst);
                        }
                    }
                    if (activity.resultAdapter == null) {
                        activity.resultAdapter = new GoodsAdapter(activity.mCtx, activity.results, activity.handler);
                        activity.resultList.setAdapter(activity.resultAdapter);
                    } else {
                        activity.resultAdapter.setGoods(activity.results);
                    }

                    if (activity.pageCount > activity.pageStart) {
                        activity.loadFinished = true;
                    } else {
                        activity.loadFinished = false;
                    }
                    activity.refreshLayout.setfootShow(activity.loadFinished);
                    if (activity.results.size() > 0) {
                        activity.refreshLayout.setVisibility(View.VISIBLE);
                        activity.backImage.setVisibility(View.GONE);
                    } else {
                        activity.refreshLayout.setVisibility(View.GONE);
                        activity.backImage.setVisibility(View.VISIBLE);
                        activity.backImage.setImageResource(R.drawable.moren_qiugou_shaixuan_wujieguo);
                    }
                } else if (retcode == 401) {
                    activity.showTokenOut();
                } else {
                    String retmsg = json.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retmsg);
                }
                activity.isRefreshing = false;
                activity.refreshLayout.setRefreshing(false);
                activity.refreshLayout.setLoading(false);
                activity.dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
        activity.refreshLayout.setRefreshing(false);
        activity.dismissProgress();
    }
}
