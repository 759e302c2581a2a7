/*
 * Adapts DaijinquanBean vouchers to item_daijinquan_list rows showing the title, amount and
 * voucher number. Each new row gets a DaijinquanViewHolder stored as its tag, so recycled rows
 * skip the view lookups. setData swaps the list and redraws.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.DaijinquanBean;

import java.util.List;

/**
 * 代金券 适配器
 */
public class DaijinquanAdapter extends BaseAdapter {
	private Context context = null;
	private List<DaijinquanBean> vouchers = null;

	public DaijinquanAdapter(Context context, List<DaijinquanBean> vouchers) {
		this.context = context;
		this.vouchers = vouchers;
	}

	public void setData(List<DaijinquanBean> vouchers) {
		this.vouchers = vouchers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return vouchers.size();
	}

	@Override
	public Object getItem(int position) {
		return vouchers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DaijinquanViewHolder holder = null;
		if (convertView == null) {
			// The holder is created and tagged only with a new row; getTag must return it for
			// recycled rows.
			holder = new DaijinquanViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_daijinquan_list, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.adapter_daijinquan_list_name);
			holder.sumView = (TextView) convertView.findViewById(R.id.adapter_daijinquan_list_count);
			holder.numberView = (TextView) convertView.findViewById(R.id.adapter_daijinquan_list_daijinma);
			convertView.setTag(holder);
		} else {
			holder = (DaijinquanViewHolder) convertView.getTag();
		}

		DaijinquanBean voucher = vouchers.get(position);
		holder.nameView.setText(voucher.getTitle());
		// Example: a sum of 50 shows ￥50; the number line gets a fixed label prefix.
		holder.sumView.setText("￥" + voucher.getSum());
		holder.numberView.setText("代金码：" + voucher.getVoucherno());
		return convertView;
	}
}
