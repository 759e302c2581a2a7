/*
 * Renders the user's reports in a list. Each row shows a fixed title, the creation time, the VIN
 * and a status label chosen from the report's status code. Row views are inflated once and reused,
 * with a ReportViewHolder kept in the view tag and filled by xUtils view injection.
 * ReportListCallback appends to the activity's reports and then calls notifyDataSetChanged on its
 * adapter.
 */
package com.solteto.juyouche.chejianding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.MyReportBean.ReportModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

/**
 * 我的报告adapter
 */
public class ReportAdapter extends BaseAdapter {

    final CheJianDingMyReport activity;

    private List<ReportModel> reports = null;

    public ReportAdapter(CheJianDingMyReport activity, List reports) {
        this.activity = activity;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return this.reports.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReportViewHolder holder = null;

        if (convertView == null) {
            // Inflating with a null parent means the row layout's own layout parameters are not
            // applied from a parent.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.cjd_my_report_item, null);

            holder = new ReportViewHolder(this, convertView);

            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportViewHolder) convertView.getTag();
        }

        holder.titleView.setText("车辆报告");
        holder.timeView.setText(this.reports.get(position).getCreatetime());
        holder.vinView.setText(this.reports.get(position).getVin());
        // Status codes map to labels: "1" generating, "2" paid and waiting to go to the
        // third-party platform, "3" being generated there, "4" succeeded, "5" failed. The code is
        // compared as text after toString, so a numeric 4 and the string "4" both match.
        if (((ReportModel) this.activity.reports.get(position)).getStatus().toString().equals("1")) {
            holder.statusView.setText("报告生成中");
        } else if (((ReportModel) this.activity.reports.get(position)).getStatus().toString().equals("2")) {
            holder.statusView.setText("支付成功，待提交到第三方平台");
        } else if (((ReportModel) this.activity.reports.get(position)).getStatus().toString().equals("3")) {
            holder.statusView.setText("第三方平台生成报告中");
        } else if (((ReportModel) this.activity.reports.get(position)).getStatus().toString().equals("4")) {
            holder.statusView.setText("报告生成成功");
        } else if (((ReportModel) this.activity.reports.get(position)).getStatus().toString().equals("5")) {
            holder.statusView.setText("报告生成失败");
        }


        return convertView;

    }

}
