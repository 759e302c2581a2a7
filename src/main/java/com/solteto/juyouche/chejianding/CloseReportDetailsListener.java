/*
 * Click handler that finishes the report details screen passed to it; the clicked view is ignored.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 *
 * 关闭报告详情界面
 */
class CloseReportDetailsListener implements View.OnClickListener {

    final CheJianDingReportDetails activity;

    CloseReportDetailsListener(CheJianDingReportDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
