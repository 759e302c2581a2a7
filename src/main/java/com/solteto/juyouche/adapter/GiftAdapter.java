/*
 * Shows GiftBean items in rows with an image, name, price and rank. The constructor works out one
 * image size from the display width saved in shared preferences. Each newly inflated row applies
 * that shared layout params object to its image. Images load through an ImageHelper configured
 * with a default gift drawable, and an empty image string shows that drawable directly.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.widget.ScaleImageViewRoundUP;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {

	private Context context;

	private List<GiftBean> gifts = new ArrayList<GiftBean>();
	private GiftBean current = null;
	private ImageHelper imageLoader = null;
	private RelativeLayout.LayoutParams imageParams = null;

	public GiftAdapter(Context c, List<GiftBean> bean) {
		context = c;
		gifts = bean;
		imageLoader = ImageHelper.configure(R.drawable.default_gift);

		SharedPrefs sp = new SharedPrefs(context);
		// Falls back to 720 when no width has been stored.
		int screenWidth = sp.getInt("display_width", 720);
		// Leaves three gaps of 20 and splits the rest over two columns: a width of 720 gives (720
		// - 60) / 2 = 330.
		int imageWidth = (screenWidth - 20 * 3) / 2;
		double heightScale = 1.1;
		// Height is the width divided by 1.1 and rounded: 330 / 1.1 = 300, so images are slightly
		// wider than tall.
		int heightInt = (int) Math.round(imageWidth / heightScale);
		imageParams = new RelativeLayout.LayoutParams(imageWidth, heightInt);
	}

	public GiftBean getGift(int position) {
		return gifts.get(position);
	}

	public void setData(List<GiftBean> bean) {
		gifts = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return getGift(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final GiftViewHolder holder;
		if (view == null) {
			holder = new GiftViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_gift,
					null);
			holder.image = (ScaleImageViewRoundUP) view
					.findViewById(R.id.img_item_gift);
			// Only new rows receive the params; recycled rows already carry them, so every gift
			// image shares one size.
			holder.image.setLayoutParams(imageParams);
			holder.nameText = (TextView) view
					.findViewById(R.id.txt_item_gift_name);
			holder.priceText = (TextView) view
					.findViewById(R.id.txt_item_gift_price);
			holder.rankText = (TextView) view
					.findViewById(R.id.txt_item_gift_rank);
			view.setTag(holder);
		} else {
			holder = (GiftViewHolder) view.getTag();
		}

		current = getGift(position);
		// A null image string is not equal to the empty string, so it still goes to the image
		// loader.
		if (!"".equals(current.getImage())) {
			imageLoader.display(holder.image, current.getImage());
		} else {
			holder.image.setImageResource(R.drawable.default_gift);
		}
		holder.nameText.setText(current.getName());
		holder.priceText.setText("金币 : " + current.getPrice() + "个");
		holder.rankText.setText(current.getRank());

		return view;
	}

}
