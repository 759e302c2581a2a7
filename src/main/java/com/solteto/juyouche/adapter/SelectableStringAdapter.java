/*
 * Shows a fixed string array in rows inflated from the given layout, coloring the selected row's
 * text black and every other row gray. setSelectedIndex moves the highlight and redraws. Rows are
 * reused through a SelectableViewHolder, whose constructor tags the row with itself.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * 可选中文本数组适配器
 */
public class SelectableStringAdapter extends ArrayAdapter<String> {
    private int selectedIndex;
    private int layoutResId;
    /**
     * Holds the same array that was passed to the superclass, and getView reads row text from it
     * by position.
     */
    private String[] items;

    public SelectableStringAdapter(Context context, int resource, int textViewResourceId, String[] objects, int selectedIndex) {
        super(context, resource, textViewResourceId, objects);
        this.layoutResId = resource;
        this.items = objects;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableViewHolder holder;
        if (convertView == null) {
            // The row is inflated with the parent but not attached, so the layout's own parameters
            // apply.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
            holder = new SelectableViewHolder(this, convertView);
        } else {
            holder = (SelectableViewHolder) convertView.getTag();
        }

        holder.nameView.setText(this.items[position]);

        // An index that matches no position, e.g. -1, leaves every row gray.
        if (selectedIndex == position) {
            holder.nameView.setTextColor(Color.BLACK);
        } else {
            holder.nameView.setTextColor(Color.GRAY);
        }

        return convertView;
    }
}
