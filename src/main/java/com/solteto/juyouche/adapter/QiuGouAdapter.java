/*
 * Binds QiuGouBean items to qiugoutemplate rows, caching the row's text views in a
 * QiuGouViewHolder set as its tag. Each bind fills the time, name, budget, age and city lines,
 * hides the description pair when it is empty, and attaches four click listeners. Those listeners
 * turn a click into a Handler message: what codes 0 to 2 carry the bean id, and code 3 carries the
 * row position. The Handler passed in is kept package-visible for them.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouBean;

import java.util.ArrayList;
import java.util.List;

public class QiuGouAdapter extends BaseAdapter {
	private Context context = null;
	private List<QiuGouBean> items = new ArrayList<>();
	/**
	 * Overwritten on every getView call, so it holds the bean bound last, not the one on a tapped
	 * row.
	 */
	private QiuGouBean currentBean = null;

	/**
	 * Package-private so the QiuGou click listeners can post messages through it.
	 */
	Handler handler = null;

	public QiuGouAdapter(Context context, List<QiuGouBean> items, Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
	}

	public QiuGouBean getItemAt(int index){
		return items.get(index);
	}

	public void setItems(List<QiuGouBean> items){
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

		QiuGouViewHolder viewHolder = null;

		if(convertView == null){
			viewHolder = new QiuGouViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.qiugoutemplate, null);

			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_desc);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_car_brand);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_budget);
			viewHolder.ageView = (TextView) convertView.findViewById(R.id.tv_life);
			viewHolder.cityView = (TextView) convertView.findViewById(R.id.tv_city);
			viewHolder.descIcon = (TextView) convertView.findViewById(R.id.tv_bxfx);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_desc_detail);
			viewHolder.firstButton = (TextView) convertView.findViewById(R.id.tv_call);
			viewHolder.secondButton = (TextView) convertView.findViewById(R.id.tv_car_manger);
			viewHolder.thirdButton = (TextView) convertView.findViewById(R.id.tv_chat);
			viewHolder.fourthButton = (TextView) convertView.findViewById(R.id.tv_delete);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (QiuGouViewHolder) convertView.getTag();
		}

		currentBean = getItemAt(position);

		if(currentBean != null){
			String createTime = currentBean.getCreatetime();
			// 去掉秒
			if(!"".equals(createTime)){
				// Cuts everything from the last colon on, dropping the seconds: "12:34:56" becomes
				// "12:34". An empty time skips the cut and shows just " 发布".
				createTime = createTime.substring(0, createTime.lastIndexOf(":"));
			}
			viewHolder.titleView.setText(createTime + " 发布");
			viewHolder.nameView.setText(currentBean.getName());
			viewHolder.priceView.setText(context.getString(R.string.qiugou_budget, currentBean.getPrice()));
			// A null car age shows "不限" in the formatted string.
			viewHolder.ageView.setText(context.getString(R.string.qiugou_life, currentBean.getCarage() == null ? "不限" : currentBean.getCarage()));
			viewHolder.cityView.setText(context.getString(R.string.qiugou_city, currentBean.getProvinces()));

			String desc = currentBean.getDescription();
			if("".equals(desc)){
				viewHolder.descIcon.setVisibility(View.GONE);
				viewHolder.descView.setVisibility(View.GONE);
			} else {
				viewHolder.descIcon.setVisibility(View.VISIBLE);
				viewHolder.descView.setVisibility(View.VISIBLE);
				viewHolder.descView.setText(desc);
			}
			
			
			// The first three buttons carry the bean id in their tag and the fourth carries the
			// list position. Fresh listeners set on each bind replace those from the row's earlier
			// item.
			viewHolder.firstButton.setTag(currentBean.getId());
			viewHolder.firstButton.setOnClickListener(new QiuGouFirstClickListener(this));
			viewHolder.secondButton.setTag(currentBean.getId());
			viewHolder.secondButton.setOnClickListener(new QiuGouSecondClickListener(this));
			viewHolder.thirdButton.setTag(currentBean.getId());
			viewHolder.thirdButton.setOnClickListener(new QiuGouThirdClickListener(this));
			viewHolder.fourthButton.setTag(Integer.valueOf(position));
			viewHolder.fourthButton.setOnClickListener(new QiuGouFourthClickListener(this));
		}

		return convertView;
	}

}
