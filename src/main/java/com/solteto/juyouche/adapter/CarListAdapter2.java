/*
 * Binds CarListBean items to rows inflated from carlisttemplate2, caching child views in a
 * CarListViewHolder2 stored as each row's tag. Each bind resets the row background, loads the
 * logo, and toggles the status strip and the combination icon. It also fills price, first-time
 * year, distance, city and creation time. It then rebuilds the row of tag images, capped at five,
 * each a square ImageView sized from the screen width. setCarList swaps the list and redraws.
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
import com.solteto.juyouche.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源列表适配器类
 * 
 */
public class CarListAdapter2 extends BaseAdapter {
	private Context context = null;
	private List<CarListBean> carList = new ArrayList<>();
	private ImageHelper loader = null;
	private LinearLayout.LayoutParams layoutParams = null;

	public CarListAdapter2(Context context, List<CarListBean> carList) {
		this.context = context;
		this.carList = carList;
		loader = ImageHelper.configure(R.drawable.detail_staff_logo);

		// Every tag image shares this one square LayoutParams, computed once from the screen width
		// through CommonUtils, so tags in all rows have the same size.
		int size = CommonUtils.getSizeForWidth(context,
				CommonUtils.getScreenWidth(context));
		layoutParams = new LinearLayout.LayoutParams(size, size);
	}

	/**
	 * Builds one tag image: the 5 px left padding spaces tags apart, and the tag string itself is
	 * handed to the loader as the image to display.
	 */
	private View createTagView(String tag) {
		ImageView iv = new ImageView(context);
		iv.setLayoutParams(layoutParams);
		iv.setPadding(5, 0, 0, 0);
		loader.display(iv, tag);
		return iv;
	}

	public CarListBean getItemAt(int index) {
		return carList.get(index);
	}

	public void setCarList(List<CarListBean> carList) {
		this.carList = carList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return carList.size();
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
		CarListViewHolder2 holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.carlisttemplate2, null);
			holder = new CarListViewHolder2();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.statusLayout = (LinearLayout) convertView
					.findViewById(R.id.striping);
			holder.carNameView = (TextView) convertView.findViewById(R.id.car_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.combinationIcon = (ImageView) convertView.findViewById(R.id.artwork_reduced);
			holder.marksLayout = (LinearLayout) convertView.findViewById(R.id.carlabel);
			holder.firstTimeView = (TextView) convertView.findViewById(R.id.goryear);
			holder.distanceView = (TextView) convertView.findViewById(R.id.gortel);
			holder.cityView = (TextView) convertView.findViewById(R.id.cititem);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.timeitem);

			convertView.setTag(holder);
		} else {
			holder = (CarListViewHolder2) convertView.getTag();
		}

		// Reset on every bind, so a recycled row carries no background left from its earlier use.
		convertView.setBackgroundResource(R.drawable.transparent_bg);

		CarListBean bean = getItemAt(position);

		if (!"".equals(bean.getLogo())) {
			loader.display(holder.logoView, bean.getLogo());
		} else {
			holder.logoView.setImageResource(R.drawable.detail_staff_logo);
		}

		// 状态为2时显示标识条
		if (bean.getStatus() == 2) {
			holder.statusLayout.setVisibility(View.VISIBLE);
		} else {
			holder.statusLayout.setVisibility(View.GONE);
		}

		holder.carNameView.setText(bean.getCarname());

		// 是否是组合套餐
		if (bean.getCombinationprice() != 0.0) {
			holder.priceView.setText(bean.getCombinationprice() + "万");
			holder.combinationIcon.setVisibility(View.VISIBLE);
		} else {
			holder.priceView.setText(bean.getPrice() + "万");
			holder.combinationIcon.setVisibility(View.GONE);
		}

		if (!"".equals(bean.getFirsttime())) {
			// Keeps only the first four characters of the first-time string and appends 年.
			String firstTime = bean.getFirsttime().substring(0, 4);
			holder.firstTimeView.setText(firstTime + "年");
		} else {
			holder.firstTimeView.setText("");
		}
		holder.distanceView.setText(bean.getDriverdistance() + "万公里");
		holder.cityView.setText(bean.getCityname().toString());

		holder.createTimeView.setText(CommonUtils.formatCreateTime(bean
				.getCreatetime()));

		// Cleared first because a recycled row still holds the previous item's tag images; without
		// this, tags would pile up across binds.
		holder.marksLayout.removeAllViews();

		String marks = bean.getMarks();

		if (!"".equals(marks)) {
			String[] tags = marks.split(",");
			int length = tags.length;
			if (tags != null && length > 0) {
				// 最多显示5个标签
				if (length > 5) {
					length = 5;
				}

				for (int i = 0; i < length; i++) {
					String tag = tags[i];
					holder.marksLayout.addView(createTagView(tag));
				}
			}
		}

		return convertView;
	}

}
