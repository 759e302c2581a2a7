/*
 * Picks images from the device's external media store, with the launching action deciding the
 * mode. The multiple-pick action makes cells selectable, and the OK button returns every selected
 * path as the "all_path" string array. Any other action hides the bottom bar and hands taps to
 * GallerySelectListener. GalleryLoaderThread is started only after the grid has its adapter.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

import java.util.ArrayList;

/**
 * 相册选图：多选（luminous.ACTION_MULTIPLE_PICK）返回 all_path，单选返回 single_path
 */
public class CustomGalleryActivity extends BaseActivity implements View.OnClickListener {
	static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";

	PhotoAdapter adapter = null;
	Handler handler = new Handler();
	private View noMediaView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_gallery);
		// Only an exact match of the action string turns on multiple mode; a null action means
		// single mode.
		boolean multiple = ACTION_MULTIPLE_PICK.equals(getIntent().getAction());
		findViewById(R.id.title_back).setOnClickListener(new GalleryCloseListener(this));
		((TextView) findViewById(R.id.title_name)).setText(getString(multiple ? R.string.btn_pick_mul : R.string.btn_pick));
		noMediaView = findViewById(R.id.imgNoMedia);
		GridView gridView = (GridView) findViewById(R.id.gridGallery);
		adapter = new PhotoAdapter(getApplicationContext(), ImageLoader.getInstance());
		adapter.setSelectable(multiple);
		// 多选时点选切换，确定后返回；单选时点一张即返回
		if (multiple) {
			gridView.setOnItemClickListener(new GalleryItemClickListener(this));
			findViewById(R.id.btnGalleryOk).setOnClickListener(this);
		} else {
			gridView.setOnItemClickListener(new GallerySelectListener(this));
			findViewById(R.id.llBottomContainer).setVisibility(View.GONE);
		}
		gridView.setAdapter(adapter);
		new GalleryLoaderThread(this).start();
	}

	/**
	 * 相册里的全部图片，最新的在前
	 */
	ArrayList<GalleryItem> getGalleryItems() {
		ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
		// Only the file path column is read, and ordering by _ID descending puts the most recently
		// added rows first.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media._ID + " DESC");
		// A null cursor simply yields an empty list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				GalleryItem item = new GalleryItem();
				item.path = cursor.getString(0);
				items.add(item);
			}
			cursor.close();
		}
		return items;
	}

	void onItemsLoaded() {
		// Touches a view, so it must run on the UI thread; an empty adapter shows the no-media
		// view.
		noMediaView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Wired only to the OK button in multiple mode. An empty selection still returns RESULT_OK
		// with a zero-length array, and two selected photos give an array of their two paths in
		// the adapter's order.
		ArrayList<GalleryItem> selected = adapter.getSelectedPhotos();
		String[] paths = new String[selected.size()];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = selected.get(i).path;
		}
		setResult(RESULT_OK, new Intent().putExtra("all_path", paths));
		finish();
	}
}
