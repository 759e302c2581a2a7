/*
 * Lists balance transactions in item_transaction_record_list rows, each with a date, a signed
 * amount and a description. setRecords swaps the record list and redraws. Rows are reused through
 * a TransactionViewHolder kept in each view's tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.YueJiluBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额交易记录 适配器
 */
public class TransactionRecordAdapter extends BaseAdapter {
    private List<YueJiluBean> records = new ArrayList<YueJiluBean>();
    /**
     * The record bound last; each getView call overwrites it.
     */
    private YueJiluBean current = null;
    private Context context = null;

    public TransactionRecordAdapter(Context context, List<YueJiluBean> records) {
        this.context = context;
        this.records = records;
    }

    public YueJiluBean getRecord(int position) {
        return this.records.get(position);
    }

    public void setRecords(List<YueJiluBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionViewHolder holder = null;
        if (convertView == null) {
            holder = new TransactionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction_record_list, null);

            holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
            holder.amountView = (TextView) convertView.findViewById(R.id.amountView);
            holder.contentView = (TextView) convertView.findViewById(R.id.contentView);

            convertView.setTag(holder);
        } else {
            holder = (TransactionViewHolder) convertView.getTag();
        }

        this.current = this.getRecord(position);

        holder.dateView.setText(current.getCreatetime());

        // The pattern forces two decimals and at least one integer digit, e.g. 5 becomes 5.00 and
        // 0.5 becomes 0.50.
        DecimalFormat df = new DecimalFormat("###########0.00");
        // The sum is converted to text and parsed as a double, so a sum that is not numeric text
        // throws NumberFormatException. The sign string is prefixed unchanged, e.g. sign - and sum
        // 12.3 give -12.30.
        holder.amountView.setText(current.getSign() + df.format(Double.parseDouble(current.getSum().toString())));
        holder.contentView.setText(current.getContent());

        return convertView;
    }

}
