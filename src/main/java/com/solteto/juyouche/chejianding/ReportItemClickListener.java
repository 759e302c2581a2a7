/*
 * Opens a report's detail screen when a row is tapped, but only for reports whose status is "4".
 * The report's cjdorderno goes along as an extra, and taps on rows in any other status do nothing.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.MyReportBean.ReportModel;

/**
 *
 * 报告条目点击listener
 */
class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final CheJianDingMyReport report;

    ReportItemClickListener(CheJianDingMyReport report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //打开报告详情界面
        if (((ReportModel) this.report.reports.get(position)).getStatus().toString().equals("4")) {
            Intent intent = new Intent(this.report, CheJianDingReportDetails.class);
            // position indexes the activity's reports list directly.
            intent.putExtra("cjdorderno", ((ReportModel) this.report.reports.get(position)).getCjdorderno().toString());
            this.report.startActivity(intent);
        }


    }

}
