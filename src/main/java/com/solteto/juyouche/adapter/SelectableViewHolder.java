/*
 * Looks up the name text and the container of a selectable row, then stores itself in the row's
 * tag. SelectableStringAdapter reads the holder back from that tag when it reuses the row.
 */
package com.solteto.juyouche.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;

/**
 * 可选中状态适配器控制器
 */
public class SelectableViewHolder {
    //外层父级容器
    public LinearLayout container;
    //显示文字控件
    public TextView nameView;

    //传入的对应 Adapter
    final SelectableStringAdapter owner;

    public SelectableViewHolder(final SelectableStringAdapter outerClass, View view) {
        owner = outerClass;
        nameView = (TextView) view.findViewById(R.id.nameView);
        container = (LinearLayout) view.findViewById(R.id.container);
        view.setTag(this);
    }
}
