/*
 * Shows QiuGouSubmitListBean entries as business rows on top of ArrayAdapter, which holds the list
 * and serves getCount and getItem. getView builds a SubmitListViewHolder for each newly inflated
 * row, and that holder wires the business button to the MyBusinessListener. getView then binds the
 * merchant, goods and status fields.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouSubmitListBean;
import com.solteto.juyouche.http.ImageHelper;

import java.util.List;

public class SubmitListAdapter extends ArrayAdapter<QiuGouSubmitListBean> {
	
	/**
	 * Package-private so SubmitListViewHolder can read it; when null, the buttons get no click
	 * handler.
	 */
	MyBusinessListener listener;
	private ImageHelper imageLoader = null;
	
	public SubmitListAdapter(Context p_context, int p_layoutId,
			List<QiuGouSubmitListBean> p_list,MyBusinessListener p_listener) {
		super(p_context, p_layoutId, p_list);
		imageLoader = ImageHelper.configure(R.drawable.merchant_photo_default);
		listener=p_listener;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		SubmitListViewHolder holder;
		if (p_convertView == null) {
			// Inflates item_list_business whatever layout id went to the constructor. Passing the
			// parent with attach set to false applies its layout params without adding the view.
			p_convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_list_business, p_parent, false);
			// The holder constructor stores itself as the view's tag.
			holder = new SubmitListViewHolder(this, p_convertView);
		} else {
			holder = (SubmitListViewHolder) p_convertView.getTag();
		}
		QiuGouSubmitListBean bean = getItem(p_position);
		if (bean != null) {
			if ("".equals(bean.getMerchantphoto())) {
				holder.merchantPhoto
						.setImageResource(R.drawable.merchant_photo_default);
			} else {
				imageLoader.display(holder.merchantPhoto,
						bean.getMerchantphoto());
			}
			holder.merchantName.setText(bean.getMerchantname()==null?"":bean.getMerchantname());
			holder.createTime.setText(bean.getCreatetime());
			holder.goodsName.setText(bean.getName());
			holder.price.setText(getContext().getString(R.string.price, bean.getPrice()));
			holder.color.setText(getContext().getString(R.string.color, bean.getColor()==null?"不限":bean.getColor()));
			holder.provinces.setText(getContext().getString(R.string.location, bean.getProvinces()));
			if(bean.getMileage()!=null){
				holder.mileage.setText(getContext().getString(R.string.miles,bean.getMileage()));
			}else{
				holder.mileage.setText(getContext().getString(R.string.miles_unknown));
			}	

			holder.description.setText(bean.getDescription());
			
			// Set on each bind so the listener can read the current row position from the clicked
			// view.
			holder.myBusinessButton.setTag(p_position);
			// Only submitstatus 1 shows the status icon.
			if(bean.getSubmitstatus()==1){
				holder.statusIcon.setVisibility(View.VISIBLE);
			}else{
				holder.statusIcon.setVisibility(View.GONE);
			}
		}
		return p_convertView;
	}

}
