/*
 * Lists province names in item_name_view_list rows, reusing each row through a NameViewHolder kept
 * in its tag. The province list is set once at construction and may be null, in which case
 * getCount reports zero rows.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.ProvinceBean;

import java.util.List;

/**
 * 普通省ListView 适配器
 */
public class ProvinceSimpleAdapter extends BaseAdapter {
    //上下文
    private Context context = null;
    //省集合
    private List<ProvinceBean> provinces = null;

    public ProvinceSimpleAdapter(Context context, List<ProvinceBean> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public ProvinceBean getProvince(int position) {
        return this.provinces.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getProvince is not
        // reached.
        if (provinces != null) {
            return this.provinces.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return this.getProvince(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameViewHolder holder = null;
        if (convertView == null) {
            holder = new NameViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name_view_list, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.itemNameView);

            convertView.setTag(holder);
        } else {
            holder = (NameViewHolder) convertView.getTag();
        }

        // The name is read on each bind, so a recycled row shows the province at its current
        // position.
        holder.nameView.setText(this.getProvince(position).getName());

        return convertView;
    }
}
