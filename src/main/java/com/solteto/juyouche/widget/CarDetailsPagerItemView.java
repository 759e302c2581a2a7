/*
 * Shows up to three car photo thumbnails in a row and reports taps to a supplied Handler. setData
 * keeps a map keyed "one", "two" and "three" and loads the thumbnails, recycle hides all three and
 * empties the map, and reload shows them again from the map. initHandler must be called before any
 * tap, since onClick sends through mHandler. Each tap sends a message whose what is IMGTOUCH and
 * whose obj is the full URL stored for that slot.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.HashMap;

/**
 * 车辆信息详情 - 图片页面项
 * 
 * 
 */
public class CarDetailsPagerItemView extends LinearLayout implements View.OnClickListener {

	/**
	 * Message code carried in what for every image tap.
	 */
	private static final int IMGTOUCH = 0x006;// 图片选定

	private Context mCtx = null;

	private ImageView oneImg = null;
	private ImageView twoImg = null;
	private ImageView threeImg = null;

	private HashMap<String, String> imgMap = new HashMap<String, String>();
	// 数据存放
	// key:one,two,three
	// value:图片URL

	private ImageHelper imgDownUtil = null;// 图像下载

	private SharedPrefs myShare = null;
	private LinearLayout.LayoutParams params = null;// 图片布局
	private Handler mHandler = null;
	private Message msg = null;

	public CarDetailsPagerItemView(Context context) {
		super(context);
		mCtx = context;
		imgDownUtil = ImageHelper.configure(R.drawable.car_info_nophoto);
		myShare = new SharedPrefs(mCtx);
		// Width is a third of the display width less a 20 dp margin, defaulting to 720. If the
		// margin came to 40 px, (720 - 40) / 3 = 226, since integer division happens before
		// rounding.
		int itemWidth = Math.round((myShare.getInt("display_width", 720) - CommonUtils.dip2px(
				mCtx, 20)) / 3);
		// Keeps a 102:76 aspect ratio; a width of 226 gives 226*76 = 17176, divided by 102 is 168.
		int itemHeight = Math.round((itemWidth * 76 / 102));
		params = new LinearLayout.LayoutParams(itemWidth, itemHeight);

		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated without a parent and then added to this layout below, so all three images share
		// one params object.
		View v = inflater.inflate(R.layout.car_details_gallery_item_layout, null);
		oneImg = (ImageView) v.findViewById(R.id.car_details_gallery_item_one);
		oneImg.setLayoutParams(params);
		oneImg.setOnClickListener(this);

		twoImg = (ImageView) v.findViewById(R.id.car_details_gallery_item_two);
		twoImg.setLayoutParams(params);
		twoImg.setOnClickListener(this);

		threeImg = (ImageView) v.findViewById(R.id.car_details_gallery_item_three);
		threeImg.setLayoutParams(params);
		threeImg.setOnClickListener(this);

		addView(v);
	}

	/**
	 * 设置接收图片点击消息的处理器
	 * 
	 * @param handler
	 *            消息接口处理器
	 */
	public void initHandler(Handler handler) {
		mHandler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view
	 * .View)
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The three cases differ only in which map key supplies the URL.
		case R.id.car_details_gallery_item_one// 第一个
				:
			msg = mHandler.obtainMessage();
			msg.what = IMGTOUCH;
			msg.obj = imgMap.get("one");
			mHandler.sendMessage(msg);
			break;
		case R.id.car_details_gallery_item_two// 第二个
				:
			msg = mHandler.obtainMessage();
			msg.what = IMGTOUCH;
			msg.obj = imgMap.get("two");
			mHandler.sendMessage(msg);
			break;
		case R.id.car_details_gallery_item_three// 第三个
				:
			msg = mHandler.obtainMessage();
			msg.what = IMGTOUCH;
			msg.obj = imgMap.get("three");
			mHandler.sendMessage(msg);
			break;
		}
	}

	/**
	 * 回收图片
	 */
	public void recycle() {
		oneImg.setVisibility(View.GONE);
		twoImg.setVisibility(View.GONE);
		threeImg.setVisibility(View.GONE);
		// The map held here is the one passed to setData, so clearing it also empties the caller's
		// map.
		imgMap.clear();
	}

	/**
	 * 重新加载图片
	 */
	public void reload() {
		if (imgMap != null) {
			String one = imgMap.get("one");
			if (!"".equals(one)) {
				// Visibility is restored here because recycle hid every slot and setData never
				// makes a slot visible.
				oneImg.setVisibility(View.VISIBLE);
				imgDownUtil.display(oneImg, CommonUtils.getThumbnailPath(one));
			}
			String two = imgMap.get("two");
			if (two != null && !"".equals(two)) {
				twoImg.setVisibility(View.VISIBLE);
				imgDownUtil.display(twoImg, CommonUtils.getThumbnailPath(two));
			} else {
				twoImg.setVisibility(View.GONE);
			}
			String three = imgMap.get("three");
			if (three != null && !"".equals(three)) {
				threeImg.setVisibility(View.VISIBLE);
				imgDownUtil.display(threeImg, CommonUtils.getThumbnailPath(three));
			} else {
				threeImg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置数据
	 * <p>
	 * 受外部影响因素:HashMap数据格式<br>
	 * 三个值<br>
	 * 需要用的key<br>
	 * one:第一张图片<br>
	 * two:第二张图片<br>
	 * three:第三章图片<br>
	 * 
	 * @param map
	 *            图片信息存放
	 */
	public void setData(HashMap<String, String> map) {
		// The caller's map is kept as it is, so later changes to it show up on the next reload.
		imgMap = map;

		String one = map.get("one");
		if (!"".equals(one)) {
			imgDownUtil.display(oneImg, CommonUtils.getThumbnailPath(one));
		}

		String two = map.get("two");
		if (two != null && !"".equals(two)) {
			imgDownUtil.display(twoImg, CommonUtils.getThumbnailPath(two));
		} else {
			// A missing or empty second URL hides its slot; the same rule applies to the third.
			twoImg.setVisibility(View.GONE);
		}

		String three = map.get("three");
		if (three != null && !"".equals(three)) {
			imgDownUtil.display(threeImg, CommonUtils.getThumbnailPath(three));
		} else {
			threeImg.setVisibility(View.GONE);
		}
	}
}
