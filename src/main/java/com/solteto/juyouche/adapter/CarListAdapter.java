/*
 * Fills car list rows from item_car_list with logo, name and price, and marks the rows whose car
 * id is in the selected id list. The adapter builds its own ImageHelper, with the dealer default
 * icon as placeholder. The item list and the selected ids both come from the caller and are
 * replaced together through setItemsAndIds, which redraws. Rows are reused through a
 * CarListViewHolder kept in each view's tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表 适配器
 */
public class CarListAdapter extends BaseAdapter {
    private Context context = null;
    private List<CarListBean> items = new ArrayList<CarListBean>();
    private ImageHelper imageLoader = null;
    /**
     * Car ids currently picked; getView treats null as nothing selected.
     */
    private ArrayList<String> selectedCarIds = new ArrayList<String>();

    public CarListAdapter(Context context, List<CarListBean> items, ArrayList<String> selectedCarIds) {
        this.context = context;
        this.items = items;
        this.selectedCarIds = selectedCarIds;
        // The loader's placeholder is the same icon that getView sets directly for empty logos.
        imageLoader = ImageHelper.configure(R.drawable.car_buss_default_icon);
    }

    public CarListBean getCarList(int position) {
        return this.items.get(position);
    }

    /**
     * Both references are swapped before a single redraw, so the selection marks are checked
     * against the new items.
     */
    public void setItemsAndIds(List<CarListBean> items, ArrayList<String> selectedCarIds) {
        this.items = items;
        this.selectedCarIds = selectedCarIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getCarList(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarListViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_list, null);
            holder = new CarListViewHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.carLogoView);
            holder.selectedContainer = (LinearLayout) convertView.findViewById(R.id.selectedContainer);
            holder.nameView = (TextView) convertView.findViewById(R.id.carNameView);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceView);
            holder.combinedIcon = (ImageView) convertView.findViewById(R.id.combinedIcon);
            holder.labelView = (TextView) convertView.findViewById(R.id.labelView);
            holder.subLabelView = (TextView) convertView.findViewById(R.id.subLabelView);
            holder.footerView = (TextView) convertView.findViewById(R.id.footerView);

            convertView.setTag(holder);
        } else {
            holder = (CarListViewHolder) convertView.getTag();
        }

        CarListBean current = this.getCarList(position);

        // Only an exact empty string falls back to the default icon; any other logo value,
        // including null, goes to the loader.
        if (!"".equals(current.getLogo())) {
            imageLoader.display(holder.logoView, current.getLogo());
        } else {
            holder.logoView.setImageResource(R.drawable.car_buss_default_icon);
        }

        holder.nameView.setText(current.getCarname());
        // A nonzero combination price takes precedence over the plain price and shows the combined
        // badge, e.g. 12 prints 12万 with the badge; a zero combination price shows the plain price
        // without the badge.
        if (current.getCombinationprice() != 0) {
            holder.priceView.setText(current.getCombinationprice() + "万");
            holder.combinedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setText(current.getPrice() + "万");
            holder.combinedIcon.setVisibility(View.GONE);
        }

        // Selection is matched by car id rather than by position, so the mark follows the car when
        // setItemsAndIds reorders the list.
        if (this.selectedCarIds != null && this.selectedCarIds.contains(current.getCarid())) {
            holder.selectedContainer.setVisibility(View.VISIBLE);
        } else {
            holder.selectedContainer.setVisibility(View.GONE);
        }

        return convertView;
    }

}
