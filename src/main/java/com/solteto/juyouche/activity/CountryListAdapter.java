/*
 * List adapter that shows one name per area from the list it is given; each row is inflated once,
 * and its TextView is kept in a CountryViewHolder attached to the row so that recycled rows skip
 * findViewById.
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
 * 区域的adapter
 *
 */
class CountryListAdapter extends BaseAdapter {
    final GuJiaCountryNewActivity activity;
    private Context context = null;
    private List<GuJiaProvince> countries = null;

    public CountryListAdapter(GuJiaCountryNewActivity gjCountryNewActivity,
                              Context context, List countries) {
        activity = gjCountryNewActivity;
        this.context = context;
        this.countries = countries;
    }

    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        return countries != null ? countries.size() : 0;
    }

    public Object getItem(int position) {
        // Unlike getCount there is no null check here, but the ListView only asks for positions
        // below getCount.
        return countries.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CountryViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder saved earlier is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gujia_city_item, null);
            holder = new CountryViewHolder(activity);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }
        // This runs for both new and recycled rows, so a reused row always gets the name for its
        // new position.
        final String name = countries.get(position).getName();
        holder.nameView.setText(name);

        return convertView;
    }

}
