package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.adapter.GoodsAdapter;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QiuGouListCallback implements ApiCallback {

    final QiuGouActivity activity;

    QiuGouListCallback(QiuGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
        activity.refreshLayout.setRefreshing(false);
        activity.refreshLayout.setLoading(false);
        activity.tipImage.setVisibility(View.VISIBLE);
        activity.tipImage.setImageResource(R.drawable.moren_wangluobugeili);
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject json = new JSONObject(response);
                int retcode = json.optInt("retcode");
                if (retcode == 1) {
                    activity.nextStart = json.optInt("nextstart");
                    activity.totalRow = json.optInt("totalrow");
                    JSONArray array = json.optJSONArray("list");
                    if (activity.isRefresh) {
                        activity.qiuGouList.clear();
                    }
                    if (array != null && array.length() > 0) {
                        List<QiuGouBean> lst = JsonUtils.parseList(array, QiuGouBean.class);
                        if (lst != null) {
                            activity.qiuGouList.addAll(lst);
                        }
                    }
                    if (activity.qiuGouAdapter == null) {
                        activity.qiuGouAdapter = new GoodsAdapter(activity.mCtx, activity.qiuGouList, activity.handler);
                        activity.listView.setAdapter(activity.qiuGouAdapter);
                    } else {
                        activity.qiuGouAdapter.setGoods(activity.qiuGouList);
                    }

                    if (activity.qiuGouList.size() > 0) {
                        if (activity.totalRow > activity.nextStart) {
                            activity.hasMore = true;
                        } else {
                            activity.hasMore = false;
                        }
                        activity.refreshLayout.setfootShow(activity.hasMore);
                        activity.tipImage.setVisibility(View.GONE);
                    } else {
                        activity.refreshLayout.setfootShow(false);
                        activity.tipImage.setVisibility(View.VISIBLE);
                        activity.tipImage.setImageResource(R.drawable.moren_zanwushuoju);
                    }
                    activity.refreshLayout.setRefreshing(false);
                    activity.refreshLayout.setLoading(false);
                    activity.isRefresh = false;
                } else if (retcode == 401) {
                    activity.showTokenOut();
                } else {
                    String retmsg = json.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retmsg);
                }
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
        activity.refreshLayout.setLoading(false);
        activity.dismissProgress();
    }
}
