/*
 * Click handler that finishes the my-reports screen passed to it; it holds no other state.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 * 关闭我的报告listener
 */
class CloseMyReportListener implements View.OnClickListener {

    final CheJianDingMyReport report;

    CloseMyReportListener(CheJianDingMyReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        this.report.finish();
    }

}
