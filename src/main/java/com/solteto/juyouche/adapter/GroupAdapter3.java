/*
 * Lists GroupBean items from grouptemplate rows, keeping child views in a GroupViewHolder3 saved
 * as the row tag. Each row shows a logo, loaded through an ImageHelper or taken from a local
 * drawable when empty, plus the name. A sort header appears whenever the item's sort value differs
 * from the one before it. Unlike CarBussAdapter, position 0 is a real item here, and setItems
 * swaps the list and redraws.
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
import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter3 extends BaseAdapter {
	private Context context = null;
	private List<GroupBean> items = new ArrayList<>();

	private ImageHelper loader = null;

	public GroupAdapter3(Context context, List<GroupBean> items){
		this.context = context;
		this.items = items;

		loader = ImageHelper.configure(R.drawable.imsearch_group_logo);
	}

	public GroupBean getItemAt(int index){
		return items.get(index);
	}

	public void setItems(List<GroupBean> items){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder3 viewHolder = null;

		if(convertView == null){
			// The holder is created before inflation and given this adapter; only the four views
			// below are then filled in.
			viewHolder = new GroupViewHolder3(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.grouptemplate, null);
			viewHolder.logoView = (RoundedImageView) convertView.findViewById(R.id.ggogslog);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.gnamegly);
			viewHolder.sortLayout = (LinearLayout) convertView.findViewById(R.id.sort_item);
			viewHolder.sortText = (TextView) convertView.findViewById(R.id.sortkey);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder3) convertView.getTag();
		}

		GroupBean bean = getItemAt(position);
		if("".equals(bean.getLogo())){
			viewHolder.logoView.setImageResource(R.drawable.imsearch_group_logo);
		} else {
			loader.display(viewHolder.logoView, bean.getLogo());
		}

		viewHolder.nameView.setText(bean.getName());

		String curSort = getItemAt(position).getSort();
		// The first item always shows its header. Later ones compare with the previous item, so
		// sorts "A", "A", "B" show headers at 0 and 2. Hiding in the equal case matters because a
		// recycled row keeps its old visibility.
		if(position == 0){
			viewHolder.sortLayout.setVisibility(View.VISIBLE);
			viewHolder.sortText.setText(curSort);
		} else {
			String preSort = items.get(position - 1).getSort();
			if(preSort.equals(curSort)){
				viewHolder.sortLayout.setVisibility(View.GONE);
			} else {
				viewHolder.sortLayout.setVisibility(View.VISIBLE);
				viewHolder.sortText.setText(curSort);
			}
		}

		return convertView;
	}

}
