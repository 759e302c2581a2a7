/*
 * Shows a ranked table of car dealers in item_carbuss_rank_list rows, with a rank number, a name
 * and one value column chosen by rankType. Column widths come from the itemWidth given at
 * construction, in a one, two, one ratio, and are applied only when a row is first inflated.
 * setItems replaces the list and redraws, and a row's list position decides the rank it shows.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarBussBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车商排行榜 适配器
 */
public class CarBussRankAdapter extends BaseAdapter {
    private List<CarBussBean> items = new ArrayList<CarBussBean>();
    /**
     * Holds the bean of the row last bound in getView; each call overwrites it.
     */
    private CarBussBean current = null;
    private Context context = null;
    private int rankType;
    private int itemWidth = 0;

    public CarBussRankAdapter(Context context, List<CarBussBean> items, int rankType, int itemWidth) {
        this.context = context;
        this.items = items;
        this.rankType = rankType;
        this.itemWidth = itemWidth;
    }

    public CarBussBean getCarBuss(int position) {
        return this.items.get(position);
    }

    public void setItems(List<CarBussBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getCarBuss(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBussRankViewHolder holder = null;
        if (convertView == null) {
            holder = new CarBussRankViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_carbuss_rank_list, null);

            holder.rankView = (TextView) convertView.findViewById(R.id.rankView);
            // Widths are set only at inflation, so recycled rows keep the widths they were built
            // with.
            holder.rankView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.nameView = (TextView) convertView.findViewById(R.id.rankNameView);
            holder.nameView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.valueView = (TextView) convertView.findViewById(R.id.rankValueView);
            holder.valueView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

            convertView.setTag(holder);
        } else {
            holder = (CarBussRankViewHolder) convertView.getTag();
        }

        this.current = this.getCarBuss(position);

        // The rank is the one-based position, e.g. position 0 shows 1, so the order of the list
        // alone decides the rank shown.
        holder.rankView.setText((position + 1) + "");
        holder.nameView.setText(current.getName());

        // rankType 0 shows the gold count and 1 the deal count; any other value leaves valueView
        // untouched, so a recycled row keeps its old text.
        switch (this.rankType) {
            case 0:
                holder.valueView.setText(current.getGoldnum());
                break;
            case 1:
                holder.valueView.setText(current.getDealnum());
                break;
        }

        return convertView;
    }

}
