/*
 * Ad carousel: initData sets an adapter with one full-bleed image page per ad, loaded through
 * ImageHelper, and sends page selections to the PicSwitchPoint dots. The view is its own Runnable.
 * playLoop schedules run after three seconds, run advances one page and reschedules, and stopPlay
 * removes the pending run. initData must come before playLoop, and ads and point must be non-null.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ImageHelper;

import java.util.List;

/**
 * 广告轮播：每页一张广告图，playLoop 后每三秒切换一页
 */
public class PicSwitchShowView extends ViewPager implements Runnable {
	private List<AdBean> ads = null;
	private PicSwitchPoint point = null;
	private ImageHelper loader = null;

	public PicSwitchShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * type 为广告来源，首页为 0
	 */
	public void initData(PicSwitchPoint point, List<AdBean> ads, int position, int type) {
		this.point = point;
		this.ads = ads;
		// The loader must exist before setAdapter, because instantiateItem uses it for every page.
		loader = ImageHelper.configure(R.drawable.banner_default);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PicSwitchShowView.this.ads.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int i) {
				ImageView image = new ImageView(getContext());
				// FIT_XY stretches each ad image to fill the whole page.
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				loader.display(image, PicSwitchShowView.this.ads.get(i).getImage());
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int i, Object object) {
				container.removeView((View) object);
			}
		});
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				PicSwitchShowView.this.point.setFocus(i);
			}
		});
		setCurrentItem(position);
	}

	public void playLoop() {
		// Removing any pending run first keeps repeated playLoop calls from stacking several
		// timers.
		stopPlay();
		postDelayed(this, 3000);
	}

	public void stopPlay() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		if (ads != null && ads.size() > 1) {
			// Wraps to the first page after the last: with 3 ads, page 2 goes to 0. With one ad or
			// none, the page stays but run keeps rescheduling until stopPlay.
			setCurrentItem((getCurrentItem() + 1) % ads.size());
		}
		postDelayed(this, 3000);
	}
}
