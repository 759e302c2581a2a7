/*
 * Lets the user pick a video and returns its path and duration to the hosting activity. onCreate
 * reads the thumbnail sizes, builds the image fetcher, fills items from the media store and only
 * then builds the adapter. onCreateView attaches that adapter and the click, scroll and layout
 * listeners to the grid. Grid position 0 opens the recorder, and every other position n maps to
 * items[n - 1]. Both routes end in done, which sets the result and finishes the activity.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.ImageFetcher;
import com.solteto.juyouche.chat.utils.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频网格：第一格打开录像，其余是设备上的视频，点一个就带回它
 */
public class ImageGridHost extends Fragment implements AdapterView.OnItemClickListener {
	int itemWidth;
	int spacing;
	ImageFetcher imageFetcher;
	MediaGridAdapter adapter;
	List<ImageItem> items = new ArrayList<ImageItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemWidth = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		spacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
		imageFetcher = new ImageFetcher(getResources(), itemWidth);
		// Videos are loaded synchronously here, before the adapter is created on the next line.
		loadVideos();
		adapter = new MediaGridAdapter(this, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
		GridView gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new ScrollStateListener(this));
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridView));
		return view;
	}

	// 设备上的视频，新的在前
	private void loadVideos() {
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Video.Media.DATE_ADDED + " DESC");
		// A null cursor leaves items empty; tapping position 0 still opens the recorder.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			ImageItem item = new ImageItem();
			// getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
			// DURATION is in milliseconds and is read as an int.
			item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
			item.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
			item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
			items.add(item);
		}
		cursor.close();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the record cell, so the real videos are offset by one. For example,
		// tapping position 3 picks items.get(2), the third newest video.
		if (position == 0) {
			startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), 100);
		} else {
			ImageItem item = items.get(position - 1);
			done(item.path, item.duration);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100, the one used above for the recorder, is handled, and only with
		// RESULT_OK. A cancelled recording leaves the picker open.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			// 录好的视频已扫描进媒体库，按 uri 查路径和时长
			Uri uri = data.getParcelableExtra("uri");
			Cursor cursor = getActivity().getContentResolver().query(uri,
					new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Column 0 is DATA and column 1 is DURATION, in the order of the projection.
					// An empty cursor returns nothing.
					done(cursor.getString(0), cursor.getInt(1));
				}
				cursor.close();
			}
		}
	}

	private void done(String path, int duration) {
		// The launching intent itself carries path and dur (milliseconds) back as the result
		// before the activity closes.
		getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("path", path).putExtra("dur", duration));
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		imageFetcher.setPaused(false);
		super.onDestroy();
	}
}
