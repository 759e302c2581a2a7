/*
 * Looks up a business row's child views once and stores itself as the row's tag. It also acts as
 * the click handler for the row's business button, passing clicks on to the adapter's
 * MyBusinessListener.
 */
package com.solteto.juyouche.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.widget.RoundedImageView;

public class SubmitListViewHolder implements View.OnClickListener{
	
	/**
	 * Gives access to the adapter's listener at click time.
	 */
	final SubmitListAdapter adapter;
	public LinearLayout container;
	public RelativeLayout stripLayout;
	public RoundedImageView merchantPhoto;
	public TextView merchantName;
	public TextView createTime;
	public TextView goodsName;
	public TextView price;
	public TextView color;
	public TextView provinces;
	public TextView mileage;
	public TextView description;
	public TextView myBusinessButton;
	public ImageView statusIcon;
	
	public SubmitListViewHolder(SubmitListAdapter p_adapter,View p_convertView){
		adapter=p_adapter;
		container = (LinearLayout) p_convertView
				.findViewById(R.id.container);
		stripLayout = (RelativeLayout) p_convertView
				.findViewById(R.id.strip_layout);
		merchantPhoto = (RoundedImageView) p_convertView
				.findViewById(R.id.merchant_photo);
		merchantName = (TextView) p_convertView
				.findViewById(R.id.merchant_name);
		createTime = (TextView) p_convertView
				.findViewById(R.id.publish_time);
		goodsName = (TextView) p_convertView.findViewById(R.id.goods_name);
		price = (TextView) p_convertView.findViewById(R.id.price);
		color = (TextView) p_convertView.findViewById(R.id.color);
		provinces = (TextView) p_convertView
				.findViewById(R.id.product_provinces);
		mileage = (TextView) p_convertView.findViewById(R.id.miles);
		description = (TextView) p_convertView
				.findViewById(R.id.product_description);
		myBusinessButton = (TextView) p_convertView
				.findViewById(R.id.merchant_homepage);
		statusIcon=(ImageView) p_convertView.findViewById(R.id.status_icon);
		
		// The button is wired only when the adapter has a listener at construction, so onClick is
		// never reached through this button while the listener is null.
		if(adapter.listener!=null){
			myBusinessButton.setOnClickListener(this);		
		}
		// SubmitListAdapter.getView reads this tag back to reuse the holder for recycled views.
		p_convertView.setTag(this);
	}

	@Override
	public void onClick(View p_v) {
		// Hands over the clicked view itself; the row position is in its tag, set by
		// SubmitListAdapter on each bind.
		adapter.listener.onMyBusinessClickListener(p_v);
	}
}
