/*
 * Lists MarketBean items with a logo, name and address. The list may be null, in which case the
 * count is zero. Logos load through an ImageHelper configured with a default photo drawable, and
 * an empty logo string shows that drawable directly. Views are cached in a MarketViewHolder tag so
 * recycled rows skip lookups.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ImageHelper;

import java.util.List;

/**
 * 市场适配器
 */
public class MarketAdapter extends BaseAdapter {

	private Context context;
	/**
	 * May be null; getCount returns 0 then, so the list never asks getMarket for an item.
	 */
	private List<MarketBean> markets = null;
	private ImageHelper imageLoader = null;

	public MarketAdapter(Context c, List<MarketBean> item) {
		context = c;
		markets = item;
		imageLoader = ImageHelper.configure(R.drawable.default_photo);
	}

	public MarketBean getMarket(int position) {
		return markets.get(position);
	}

	public void setData(List<MarketBean> bean) {
		markets = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return markets != null ? markets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getMarket(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MarketViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_market, null);
			holder = new MarketViewHolder();
			holder.logo = (ImageView) convertView
					.findViewById(R.id.img_item_market_logo);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_item_market_name);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.txt_item_market_address);
			convertView.setTag(holder);
		} else {
			holder = (MarketViewHolder) convertView.getTag();
		}

		MarketBean current = getMarket(position);
		// A null entry sets nothing, so the reused row keeps its previous contents.
		if (current != null) {
			// A null logo is not equal to the empty string, so it is handed to the image loader.
			if (!"".equals(current.getLogo())) {
				imageLoader.display(holder.logo, current.getLogo());
			} else {
				holder.logo.setImageResource(R.drawable.default_photo);
			}
			holder.nameText.setText(current.getName());
			holder.addressText.setText(current.getAddress());
		}
		return convertView;
	}

}
