/*
 * Holds the logo, name and sort-header views of one grouptemplate row, plus the GroupAdapter3 that
 * created it, fixed at construction.
 */
package com.solteto.juyouche.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.widget.RoundedImageView;

public class GroupViewHolder3 {
	public RoundedImageView logoView = null;
	public TextView nameView = null;
	public LinearLayout sortLayout = null;
	public TextView sortText = null;

    final GroupAdapter3 adapter;
    public GroupViewHolder3(GroupAdapter3 adapter){
        this.adapter = adapter;
    }
}
