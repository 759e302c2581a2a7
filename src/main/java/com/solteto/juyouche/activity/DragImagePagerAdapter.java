/*
 * Pager adapter for DragImageActivity that builds one zoomable PhotoView per page, loads the entry
 * of imageUrls at that position through the activity's image loader, and removes the view when the
 * pager destroys the page.
 */
package com.solteto.juyouche.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solteto.juyouche.view.easemob.PhotoView;

public class DragImagePagerAdapter extends PagerAdapter {
	DragImageActivity activity = null;
	
	public DragImagePagerAdapter(DragImageActivity a){
		this.activity = a;
	}

	public View createPage(ViewGroup container, int position) {
		PhotoView iv = new PhotoView(activity);
		activity.imageLoader.displayImage(activity.imageUrls.get(position), iv);
		container.addView(iv, -1, -1);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The page count comes from imageList while pages read imageUrls, so imageUrls needs at
		// least as many entries as imageList.
		return activity.imageList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
