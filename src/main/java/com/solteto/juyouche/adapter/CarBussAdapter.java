/*
 * Feeds a list view with CarBussBean rows, each inflated from one template that holds both a top
 * header block and a normal entry block. getView reuses rows through a CarBussViewHolder kept in
 * the view's tag. It shows only the top header at position 0. For later positions it shows the
 * entry, with a sort-key header whenever the key differs from the previous item's. Logos go
 * through an ImageHelper, with a local drawable when the logo string is empty, and setItems swaps
 * the list and triggers a redraw.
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
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CarBussAdapter extends BaseAdapter {
	private Context context = null;
	private List<CarBussBean> items = new ArrayList<>();
	private ImageHelper loader = null;

	public CarBussAdapter(Context context, List<CarBussBean> items){
		this.context = context;
		this.items = items;

		// The loader is configured with the same drawable that getView sets directly when a logo
		// string is empty.
		loader = ImageHelper.configure(R.drawable.nearby_shop_logo);
	}

	public CarBussBean getItemAt(int index){
		return items.get(index);
	}

	/**
	 * Replaces the list reference rather than copying it, then notifyDataSetChanged makes the list
	 * view call getCount and getView again.
	 */
	public void setItems(List<CarBussBean> items){
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes whenever setItems reorders or replaces
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CarBussViewHolder viewHolder = null;

		// A fresh row looks up its child views once and keeps them in the holder; a recycled row
		// reads the holder back from its tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.carbusstemplate, null);
			viewHolder = new CarBussViewHolder();
			viewHolder.firstHeader = (LinearLayout) convertView.findViewById(R.id.topsort_item);
			viewHolder.normalContainer = (LinearLayout) convertView.findViewById(R.id.cardwltemp);
			viewHolder.sortHeader = (LinearLayout) convertView.findViewById(R.id.sort_item);
			viewHolder.sortText = (TextView) convertView.findViewById(R.id.sortkey);
			viewHolder.extraLayout = (LinearLayout) convertView.findViewById(R.id.gogones);
			viewHolder.logoView = (RoundedImageView) convertView.findViewById(R.id.dlogo);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.gonename);
			viewHolder.cityView = (TextView) convertView.findViewById(R.id.gonecity);
			viewHolder.rankView = (TextView) convertView.findViewById(R.id.mydrivegn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CarBussViewHolder) convertView.getTag();
		}

		// 第一项只显示顶部头部
		if(position == 0){
			viewHolder.firstHeader.setVisibility(View.VISIBLE);
			viewHolder.normalContainer.setVisibility(View.GONE);
		} else {
			viewHolder.firstHeader.setVisibility(View.GONE);
			viewHolder.normalContainer.setVisibility(View.VISIBLE);

			CarBussBean bean = getItemAt(position);

			if(bean != null){

				String curSortKey = bean.getSortkey();
				// Position 1 is the first real entry, so it always opens a sort group. Later rows
				// compare with the previous bean: keys "A", "A", "B" at positions 1 to 3 show
				// headers at 1 and 3 only.
				if(position == 1){
					viewHolder.sortHeader.setVisibility(View.VISIBLE);
					viewHolder.sortText.setText(curSortKey);
				} else {
					CarBussBean preBean = getItemAt(position - 1);
					String preSortKey = preBean.getSortkey();
					if(!curSortKey.equals(preSortKey)){
						viewHolder.sortHeader.setVisibility(View.VISIBLE);
						viewHolder.sortText.setText(curSortKey);
					} else {
						viewHolder.sortHeader.setVisibility(View.GONE);
					}
				}

				// Only an exactly empty logo string uses the bundled drawable; any other value is
				// passed to the loader.
				if("".equals(bean.getLogo())){
					viewHolder.logoView.setImageResource(R.drawable.nearby_shop_logo);
				} else {
					loader.display(viewHolder.logoView, bean.getLogo());
				}

				viewHolder.nameView.setText(bean.getName());
				viewHolder.cityView.setText(bean.getCityname());
				viewHolder.rankView.setText(bean.getRank());
			}
		}

		return convertView;
	}

}
