/*
 * Lists HonbaoLingquJiluBean records with a photo, name, amount and time. The photo loads through
 * an ImageHelper configured with a default photo drawable. The amount string is parsed and shown
 * with two decimals followed by "元". setData swaps the list and refreshes attached views, and row
 * views are cached in a HonbaoRecordViewHolder tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.HonbaoLingquJiluBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.widget.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HonbaoRecordAdapter extends BaseAdapter {

	private Context context;

	private List<HonbaoLingquJiluBean> records = new ArrayList<HonbaoLingquJiluBean>();
	private HonbaoLingquJiluBean current = null;
	private ImageHelper imageLoader = null;

	public HonbaoRecordAdapter(Context c, List<HonbaoLingquJiluBean> bean) {
		context = c;
		records = bean;
		imageLoader = ImageHelper.configure(R.drawable.default_photo);
	}

	public HonbaoLingquJiluBean getRecord(int position) {
		return records.get(position);
	}

	public void setData(List<HonbaoLingquJiluBean> bean) {
		records = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final HonbaoRecordViewHolder holder;
		if (view == null) {
			holder = new HonbaoRecordViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_honbao_record, null);
			holder.nameText = (TextView) view
					.findViewById(R.id.txt_item_honbao_record_name);
			holder.sumText = (TextView) view
					.findViewById(R.id.txt_item_honbao_record_sum);
			holder.timeText = (TextView) view
					.findViewById(R.id.txt_item_honbao_record_time);
			holder.photo = (RoundedImageView) view
					.findViewById(R.id.img_item_honbao_record);
			view.setTag(holder);
		} else {
			holder = (HonbaoRecordViewHolder) view.getTag();
		}

		current = getRecord(position);
		imageLoader.display(holder.photo, current.getPhoto());
		holder.nameText.setText(current.getName());
		// The pattern keeps at least one integer digit and exactly two decimals, so 3.5 shows as
		// 3.50 and 0.456 as 0.46 under the default half-even rounding.
		DecimalFormat df = new DecimalFormat("###########0.00");
		// A null sum displays as 0.00; a non-numeric string makes parseDouble throw
		// NumberFormatException.
		String sum = current.getSum() == null ? "0" : current.getSum();
		holder.sumText.setText(df.format(Double.parseDouble(sum)) + "元");
		holder.timeText.setText(current.getCreatetime());

		return view;
	}
}
