/*
 * Holds the four child views of one grid cell, so MediaGridAdapter can reuse an inflated cell
 * through its view tag without calling findViewById again.
 */
package com.solteto.juyouche.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.widget.RecyclingImageView;

class GridItemViewHolder {
    RecyclingImageView thumbnail;
    ImageView icon;
    TextView sizeText;
    TextView durationText;
    final MediaGridAdapter adapter;

    GridItemViewHolder(MediaGridAdapter mediaGridAdapter) {
        this.adapter = mediaGridAdapter;
    }
}
