/*
 * Holds the four text views of a report row, found once in the constructor. It registers itself as
 * the row's tag, so ReportAdapter can fetch it again when the row is recycled.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.R;

/**
 * 我的报告界面holder
 */
class ReportViewHolder {

    final ReportAdapter adapter;

    public ReportViewHolder(ReportAdapter adapter, View view) {
        this.adapter = adapter;

        this.titleView = (TextView) view.findViewById(R.id.report_title);
        this.timeView = (TextView) view.findViewById(R.id.createtime);
        this.vinView = (TextView) view.findViewById(R.id.report_vin);
        this.statusView = (TextView) view.findViewById(R.id.status);

        view.setTag(this);

    }

    TextView titleView;
    TextView timeView;
    TextView vinView;
    TextView statusView;

}
