/*
 * Shows GroupChengyuanBean photos, one RoundedImageView per row from chengyyuantemplate, with the
 * view cached in a GroupChengyuanViewHolder kept as the row tag. Non-empty photo strings go
 * through an ImageHelper. A null bean or an empty photo gets a bundled drawable. The constructor
 * also derives a LayoutParams size from a display width stored in SharedPrefs.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GroupChengyuanBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员头像的适配器类
 * 
 */
public class GroupChengyuanAdapter extends BaseAdapter {
	private Context context;
	private List<GroupChengyuanBean> items = new ArrayList<>();
	private ImageHelper loader = null;
	private RelativeLayout.LayoutParams layoutParams = null;

	public GroupChengyuanAdapter(Context context, List<GroupChengyuanBean> items) {
		this.context = context;
		this.items = items;
		loader = ImageHelper.configure(R.drawable.milestone_staff_logo);
		SharedPrefs prefs = new SharedPrefs(context);
		// Reads display_width from SharedPrefs, using 720 when it is absent, and subtracts 60
		// before splitting the width into six columns.
		int width = prefs.getInt("display_width", 720) - 60;
		// 每行6个头像
		int imgWidth = width / 6;
		// The height is the column width divided by 1.1 and rounded: 720 gives 660, then 110 per
		// image and a height of 100.
		int imgHeight = (int) Math.round(imgWidth / 1.1);
		layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
	}

	public GroupChengyuanBean getItemAt(int index) {
		return items.get(index);
	}

	public void setItems(List<GroupChengyuanBean> items) {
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
		GroupChengyuanViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupChengyuanViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chengyyuantemplate, null);
			holder.photoView = (RoundedImageView) convertView.findViewById(R.id.gylog);
			

			convertView.setTag(holder);
		} else {
			holder = (GroupChengyuanViewHolder) convertView.getTag();
		}

		GroupChengyuanBean bean = getItemAt(position);

		// The null check comes first, so a null bean falls through to the drawable without
		// getPhoto being called.
		if (bean != null && bean.getPhoto().length() > 0) {
			loader.display(holder.photoView, bean.getPhoto());
		} else {
			holder.photoView.setImageResource(R.drawable.milestone_staff_logo);
		}
		return convertView;
	}

}
