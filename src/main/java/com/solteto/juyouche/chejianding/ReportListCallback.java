/*
 * Handles the report list reply. The body is parsed with Gson into MyReportBean, and each entry is
 * appended to the activity's reports. The adapter is then refreshed, and the pull-to-refresh and
 * load-more indicators are both stopped. A failed request only stops the indicators.
 */
package com.solteto.juyouche.chejianding;

import com.solteto.juyouche.bean.MyReportBean;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 报告列表回调
 */
class ReportListCallback extends RequestCallBack<String> {

    final CheJianDingMyReport report;

    ReportListCallback(CheJianDingMyReport report) {
        this.report = report;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.report.refreshLayout.setRefreshing(false);
        this.report.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {

        Gson gson = new Gson();
        MyReportBean bean = gson.fromJson(arg0.result, MyReportBean.class);

        // Entries are added to what the list already holds; nothing here clears it or drops
        // duplicates.
        if (bean != null && bean.getList() != null) {
            for (int i = 0; i < bean.getList().size(); i++) {

                this.report.reports.add(bean.getList().get(i));

            }
        }

        this.report.adapter.notifyDataSetChanged();
        this.report.refreshLayout.setRefreshing(false);
        this.report.refreshLayout.setLoading(false);

    }

}
