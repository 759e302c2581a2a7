/*
 * Shows GroupBean items as rows with a section header, name and status. The header shows the sort
 * key only where that key differs from the previous row's key, so the list must be grouped by sort
 * key for each header to appear once. The status reads "已添加" in gray when the group's flag is
 * nonzero and is blank otherwise. Views are cached in a GroupViewHolder tag so recycled rows skip
 * lookups.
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

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {

	private Context context;

	private List<GroupBean> groups = new ArrayList<GroupBean>();

	public GroupAdapter(Context c, List<GroupBean> bean) {
		context = c;
		groups = bean;
	}

	public GroupBean getGroup(int position) {
		return groups.get(position);
	}

	public void setData(List<GroupBean> bean) {
		groups = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return getGroup(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final GroupViewHolder holder;
		if (view == null) {
			holder = new GroupViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_group_sort, null);
			holder.sortLayout = (LinearLayout) view
					.findViewById(R.id.layout_item_group);
			holder.sortText = (TextView) view
					.findViewById(R.id.txt_item_group_sort);
			holder.nameText = (TextView) view
					.findViewById(R.id.txt_item_group_name);
			holder.statusText = (TextView) view
					.findViewById(R.id.txt_item_group_status);
			view.setTag(holder);
		} else {
			holder = (GroupViewHolder) view.getTag();
		}

		GroupBean current = getGroup(position);
		// A null entry sets nothing, so the reused row keeps whatever it showed before.
		if(current != null){
			String sort = current.getSort();
			if(position == 0){
				holder.sortLayout.setVisibility(View.VISIBLE);
				holder.sortText.setText(sort);
			}else{
				// Sort keys must be non-null, since equals is called on them. With keys A, A, B,
				// only rows 0 and 2 show a header, and both branches set visibility because a
				// recycled row keeps its old state.
				if(sort.equals(getGroup(position - 1).getSort())){
					holder.sortLayout.setVisibility(View.GONE);
				}else{
					holder.sortLayout.setVisibility(View.VISIBLE);
					holder.sortText.setText(sort);
				}
			}
			holder.nameText.setText(current.getName());
			// Text and color are set in both branches so a reused row never keeps another group's
			// status.
			if(current.getHasgroup() == 0){
				holder.statusText.setText("");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.textcolor_black_999999));
			}else{
				holder.statusText.setText("已添加");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.textcolor_gray_b4abb4));
			}
		}
		return view;
	}

}
