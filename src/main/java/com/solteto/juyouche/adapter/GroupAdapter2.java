/*
 * Shows groups in item_group_check rows, each with a name and a status label saying whether the
 * group was already joined. setGroups swaps in a new list and redraws. Rows are reused through a
 * GroupViewHolder2 kept in each view's tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器
 */
public class GroupAdapter2 extends BaseAdapter {

    private List<GroupBean> groups = new ArrayList<GroupBean>();
    private Context context = null;

    public GroupAdapter2(Context context, List<GroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public GroupBean getGroup(int position) {
        return this.groups.get(position);
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list appear on the next
     * redraw.
     */
    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder2 holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_check, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.groupNameView);
            holder.statusView = (TextView) convertView.findViewById(R.id.statusView);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder2) convertView.getTag();
        }

        GroupBean current = this.getGroup(position);

        // A null entry skips binding, so the row keeps whatever text it was last given.
        if (current != null) {
            holder.nameView.setText(current.getName());

            // hasgroup 0 means not yet added and blanks the label; any other value shows 已添加 in
            // light gray.
            if (current.getHasgroup() == 0) {
                holder.statusView.setText("");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                holder.statusView.setText("已添加");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.bg_gray_light));
            }
        }

        return convertView;
    }

}
