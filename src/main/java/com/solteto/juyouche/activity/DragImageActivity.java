/*
 * Full-screen pager over the image addresses in the "imgUrls" extra, starting at "pos". Each
 * address is passed through CommonUtils.getThumbnailPath into imageUrls for display. imageList
 * keeps the addresses as received and gives the page count for the "n/total" title.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 查看大图：全屏可缩放的图片翻页，从 pos 指定的图片开始
 */
public class DragImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Addresses as received; its size is the total shown in the title.
	 */
	ArrayList<String> imageList = null;
	// 显示用的地址，本地图片加 file:// 前缀
	ArrayList<String> imageUrls = new ArrayList<String>();
	ImageLoader imageLoader = null;
	private TextView titleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag_image);
		imageLoader = ImageLoader.getInstance();
		imageList = getIntent().getStringArrayListExtra("imgUrls");
		for (String url : imageList) {
			imageUrls.add(CommonUtils.getThumbnailPath(url));
		}
		titleView = (TextView) findViewById(R.id.drag_img_title);
		// 头像、商家logo只有一张，不显示页码
		if (getIntent().getBooleanExtra("headImg", false)) {
			titleView.setVisibility(View.GONE);
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new DragImagePagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		// ViewPager clamps the index to the page range, so pos 7 with 3 images opens the last
		// page.
		viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
		// Sets the title directly, because the pager reports no selection when the current page
		// does not change, as with pos 0. For example, opening the third of five images shows
		// "3/5".
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onPageSelected(int position) {
		titleView.setText((position + 1) + "/" + imageList.size());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
