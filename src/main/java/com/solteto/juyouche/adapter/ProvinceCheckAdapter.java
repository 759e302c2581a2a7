/*
 * Shows provinces in item_province_check_list rows, each with a checkbox that is ticked when the
 * row's position, as a string, is in checkedIds. The province list is fixed at construction, and
 * only the checked set is replaced later, through setCheckedIds, which redraws. Rows are reused
 * through a ProvinceCheckViewHolder kept in each view's tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * checkBox省的ListView 适配器
 */
public class ProvinceCheckAdapter extends BaseAdapter {
    //上下文
    private Context context = null;
    //省份集合
    private List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();

    //选中项的位置集合
    private List<String> checkedIds = new ArrayList<String>();

    public ProvinceCheckAdapter(Context context,
                                List<ProvinceBean> provinces,
                                List<String> checkedIds) {
        this.context = context;
        this.provinces = provinces;
        this.checkedIds = checkedIds;
    }

    public ProvinceBean getProvince(int position) {
        return this.provinces.get(position);
    }

    /**
     * Replaces the checked set; entries are decimal position strings such as 0 or 12, not province
     * codes.
     */
    public void setCheckedIds(List<String> checkedIds) {
        this.checkedIds = checkedIds;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return this.provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getProvince(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceCheckViewHolder holder = null;
        if (convertView == null) {
            holder = new ProvinceCheckViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_province_check_list, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.provinceNameView);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.provinceCheckBox);

            convertView.setTag(holder);
        } else {
            holder = (ProvinceCheckViewHolder) convertView.getTag();
        }

        ProvinceBean bean = this.getProvince(position);

        if (bean != null) {
            holder.nameView.setText(bean.getName());

            // Code -1 hides the checkbox but keeps its space, so the name stays where it is; any
            // other code shows the checkbox.
            if (bean.getCode() == -1) {
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
        }

        // Checked state is matched by position, e.g. position 3 is ticked when checkedIds holds
        // "3"; it is set on every bind, so recycled rows don't keep an old tick.
        if (this.checkedIds.contains(position + "")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

}
