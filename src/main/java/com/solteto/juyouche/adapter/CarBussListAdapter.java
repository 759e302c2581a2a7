/*
 * Binds a list of car dealer beans to rows inflated from item_carbuss_list, reusing rows through a
 * CarBussItemViewHolder kept in each row's tag. setData replaces the list and triggers a redraw.
 * getView then fills in the logo, name, rank and star rating, and shows or hides the approved and
 * new badges from each bean's fields. Logos load through the ImageHelper the caller passes in,
 * with a fixed default icon when a bean has no logo.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车商列表 适配器
 */
public class CarBussListAdapter extends BaseAdapter {
    private List<CarBussBean> items = new ArrayList<CarBussBean>();
    private ImageHelper imageLoader = null;
    private Context context = null;

    public CarBussListAdapter(Context context, List<CarBussBean> items, ImageHelper imageLoader) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
    }

    public CarBussBean getCarBuss(int position) {
        return this.items.get(position);
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up on the
     * next redraw.
     */
    public void setData(List<CarBussBean> items) {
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
        // The row position doubles as the id, so ids refer to whatever list is current after
        // setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBussItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_carbuss_list, null);
            holder = new CarBussItemViewHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.logoView);
            holder.nameView = (TextView) convertView.findViewById(R.id.carBussNameView);
            holder.rankView = (TextView) convertView.findViewById(R.id.carBussRankView);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.approvedIcon = (ImageView) convertView.findViewById(R.id.approvedIcon);
            holder.newIcon = (ImageView) convertView.findViewById(R.id.newIcon);

            // Tagging the row with its holder lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CarBussItemViewHolder) convertView.getTag();
        }

        // The background is set on every bind, whether the row was just inflated or recycled.
        convertView.setBackgroundResource(R.drawable.main_list_selector2);

        CarBussBean current = this.getCarBuss(position);

        // Only an exact empty string falls back to the default icon; any other logo value,
        // including null, is handed to the image loader.
        if (!"".equals(current.getLogo())) {
            imageLoader.display(holder.logoView, current.getLogo());
        } else {
            holder.logoView.setImageResource(R.drawable.car_buss_default_icon);
        }

        holder.nameView.setText(current.getName());
        holder.rankView.setText("等级:" + current.getRank());
        holder.ratingBar.setRating(current.getLevel());
        // Only approvetype 2 shows the approved badge; any other value hides it, which also clears
        // a badge left on a recycled row.
        if (current.getApprovetype() == 2) {
            holder.approvedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.approvedIcon.setVisibility(View.GONE);
        }
        Date currentTime = new Date();

        // Today's date is recomputed for each row, in the same yyyy-MM-dd form that addcardate is
        // compared against.
        String today = CommonUtils.formatDate(currentTime, "yyyy-MM-dd");

        // The new badge shows only on an exact string match with today's date, so an addcardate
        // that carries a time part never matches.
        if (current.getAddcardate().equals(today)) {
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
