/*
 * Feeds a grid of video items. Cell 0 is a fixed record-video entry, and each later cell shows one
 * of host.items with its duration, its size and a thumbnail loaded by host.imageFetcher.
 * GridLayoutListener calls setItemHeight once the grid width is known. The adapter then rebuilds
 * its shared layout params, resizes the fetcher and redraws, so every thumbnail takes that height.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.ImageItem;
import com.solteto.juyouche.widget.RecyclingImageView;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;

class MediaGridAdapter extends BaseAdapter {
    /**
     * Shared by every thumbnail and replaced, never changed in place, when the height changes, so
     * getView can detect cells that still hold old params.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays 0 until setItemHeight is called with a measured size.
     */
    private int itemHeight = 0;
    private final Context context;
    final ImageGridHost host;

    public MediaGridAdapter(ImageGridHost host, Context context) {
        super();
        this.host = host;
        this.context = context;
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public void setItemHeight(int height) {
        // A repeated call with the same height returns early and skips the full redraw.
        if (height == itemHeight) {
            return;
        }
        itemHeight = height;
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        host.imageFetcher.setImageSize(height);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than the item count because position 0 is the capture cell, so an empty list
        // still shows that one cell.
        return host.items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions are shifted by one: position 3 maps to host.items index 2, and position 0
        // returns null.
        return position == 0 ? null : host.items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        GridItemViewHolder holder;
        if (convertView == null) {
            holder = new GridItemViewHolder(MediaGridAdapter.this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_grid_recorder, container, false);
            holder.thumbnail = (RecyclingImageView) convertView
                    .findViewById(R.id.chatting_content_iv);
            holder.icon = (ImageView) convertView.findViewById(R.id.chatting_status_iv);
            holder.durationText = (TextView) convertView
                    .findViewById(R.id.chatting_length_iv);
            holder.sizeText = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumbnail.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (GridItemViewHolder) convertView.getTag();
        }
        // A recycled cell may still carry params from before the last setItemHeight call, so its
        // height is checked against the current one.
        if (holder.thumbnail.getLayoutParams().height != itemHeight) {
            holder.thumbnail.setLayoutParams(layoutParams);
        }
        if (position == 0) {
            holder.icon.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.sizeText.setText("拍摄录像");
            holder.thumbnail.setImageResource(R.drawable.chat_video_select);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageItem item = host.items.get(position - 1);
            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(DateUtils.toTime(item.duration));
            holder.sizeText.setText(TextFormater.getDataSize(item.size));
            // The default image is set first so that a recycled cell does not keep showing the
            // previous item's thumbnail while the new one loads.
            holder.thumbnail.setImageResource(R.drawable.default_image);
            host.imageFetcher.loadImage(item.path, holder.thumbnail);
        }
        return convertView;
    }
}
