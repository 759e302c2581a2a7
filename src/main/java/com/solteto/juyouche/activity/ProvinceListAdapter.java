/*
 * List adapter that shows one name per province from the list it is given; each row is inflated
 * once, and its TextView is kept in a ProvinceViewHolder attached to the row so that recycled rows
 * skip findViewById.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GuJiaProvince;

import java.util.List;

/**
 * 省份的adapter
 *
 */
class ProvinceListAdapter extends BaseAdapter {
    final GuJiaCityNewActivity activity;
    private Context context = null;
    private List<GuJiaProvince> provinces = null;

    public ProvinceListAdapter(GuJiaCityNewActivity gjCityNewActivity,
                               Context context, List provinces) {
        activity = gjCityNewActivity;
        this.context = context;
        this.provinces = provinces;
    }

    public int getCount() {
        // A null list counts as zero rows, so an empty or unloaded screen shows nothing instead of
        // failing.
        return provinces != null ? provinces.size() : 0;
    }

    public Object getItem(int position) {
        // There is no null check here, but the ListView only asks for positions below getCount.
        return provinces.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder saved earlier is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gujia_city_item, null);
            holder = new ProvinceViewHolder(activity);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        // This runs for both new and recycled rows, so a reused row always shows the name for its
        // new position.
        final String name = provinces.get(position).getName();
        holder.nameView.setText(name);

        return convertView;
    }

}
