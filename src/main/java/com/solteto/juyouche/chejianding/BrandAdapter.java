/*
 * Lists brand names in a ListView. Each row shows the name of the BrandItem at its position. A
 * BrandViewHolder kept in the row's tag saves looking up the name view again when the row is
 * recycled. BrandListCallback builds a new instance from each parsed server reply.
 */
package com.solteto.juyouche.chejianding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;

import java.util.List;

class BrandAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * Stored as given and may be null, which getCount treats as an empty list.
     */
    private List<BrandItem> brands = null;

    final CheJianDingPinPaiActivity activity;

    public BrandAdapter(CheJianDingPinPaiActivity activity, Context context, List brands) {
        this.activity = activity;
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        return this.brands != null ? this.brands.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BrandViewHolder holder = null;

        // Only fresh rows are inflated and searched; recycled rows get their holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.brand_item, null);

            holder = new BrandViewHolder(this.activity);

            holder.nameView = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        String name = this.brands.get(position).getName();
        holder.nameView.setText(name);

        return convertView;
    }

}
