/*
 * Grid adapter for local gallery photos with optional selection. setPhotos replaces the list,
 * getView loads each item's file path through the shared ImageLoader with a placeholder listener,
 * and toggleSelection flips an item's flag and updates its check view. getSelectedPhotos then
 * gathers the flagged items in list order.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.juyouche.R;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter {
	/**
	 * setPhotos copies item references into this list, so later changes to the caller's list do
	 * not reach the adapter, but the GalleryItem objects are shared.
	 */
	private ArrayList<GalleryItem> photos = new ArrayList<GalleryItem>();
	private LayoutInflater inflater;
	private Context context;
	private boolean selectable;
	ImageLoader imageLoader;

	public PhotoAdapter(Context mCtx, ImageLoader imageLoader) {
		inflater = (LayoutInflater) mCtx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = mCtx;
		this.imageLoader = imageLoader;
	}

	public GalleryItem getPhoto(int index) {
		return photos.get(index);
	}

	public ArrayList<GalleryItem> getSelectedPhotos() {
		ArrayList<GalleryItem> selectedPhotos = new ArrayList<GalleryItem>();
		for (int i = 0; i < photos.size(); i++) {
			if (photos.get(i).selected) {
				selectedPhotos.add(photos.get(i));
			}
		}
		return selectedPhotos;
	}

	/**
	 * view must be a row view from getView, so that its tag is a PhotoViewHolder.
	 */
	public void toggleSelection(View view, int position) {
		if (photos.get(position).selected) {
			photos.get(position).selected = false;
		} else {
			photos.get(position).selected = true;
		}
		PhotoViewHolder holder = (PhotoViewHolder) view.getTag();
		holder.checkView.setSelected(photos.get(position).selected);
	}

	public void setPhotos(ArrayList<GalleryItem> photos) {
		// A null argument fails in addAll after the clear and is only logged, leaving the grid
		// empty; the adapter is still notified.
		try {
			this.photos.clear();
			this.photos.addAll(photos);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * Check-view visibility is set only when a row is first inflated, so this must be called
	 * before the grid builds its rows.
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gallery_grid_item, null);
			holder = new PhotoViewHolder(this);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.image_view);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.check_view);
			if (selectable)
				holder.checkView.setVisibility(View.VISIBLE);
			else
				holder.checkView.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		holder.photoView.setTag(position);

		try {
			// The stored path is turned into a file URI for the loader.
			imageLoader.displayImage("file://" + photos.get(position).path,
					holder.photoView, new PhotoLoadListener(this, holder));
			if (selectable)
				holder.checkView.setSelected(photos.get(position).selected);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
