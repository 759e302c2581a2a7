/*
 * Feeds AdBean banner entries into a list view. The constructor reads the stored display width
 * once and builds one image size shared by every row. getView inflates item_banner only when no
 * recycled view is offered, and caches the children in an AdViewHolder kept as the view's tag. It
 * then binds the image, title, time, browse and comment counts and the top badge. setAds swaps in
 * a new list and redraws.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;

import java.util.List;

public class AdAdapter extends BaseAdapter {

	private Context context;
	private List<AdBean> adList = null;
	private AdBean currentAd = null;
	private ImageHelper imageLoader = null;
	private SharedPrefs prefs = null;
	private RelativeLayout.LayoutParams imageParams = null; // 进行动态计算，使获取到的帖子图片大小合乎比例

	public AdAdapter(Context p_context, List<AdBean> p_adList) {
		super();
		this.context = p_context;
		adList = p_adList;
		imageLoader = ImageHelper.configure(R.drawable.banner_default);
		prefs = new SharedPrefs(context);
		int displayWidth = prefs.getInt("display_width", 720) - 40;
		// Integer math keeps a 315:102 width-to-height ratio: with the default 720 the width is
		// 680 and the height is 680 * 102 / 315 = 220 after truncation. Math.abs keeps the height
		// non-negative if the stored width is below 40.
		int displayHeight=Math.abs(displayWidth * 102 / 315);
		imageParams = new RelativeLayout.LayoutParams(displayWidth,displayHeight);		
	}

	public AdBean getAd(int p_position) {
		return adList.get(p_position);
	}

	public void setAds(List<AdBean> p_adList) {
		adList = p_adList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return adList.size();
	}

	@Override
	public Object getItem(int p_position) {
		return getAd(p_position);
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		AdViewHolder adViewHolder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children are looked up once; otherwise the holder saved in the tag is reused.
		if (p_convertView == null) {
			adViewHolder = new AdViewHolder();
			p_convertView = LayoutInflater.from(context).inflate(
					R.layout.item_banner, null);
			adViewHolder.adImage = (ImageView) p_convertView
					.findViewById(R.id.ad_image);
			adViewHolder.topIcon = (ImageView) p_convertView
					.findViewById(R.id.top_icon);
			adViewHolder.adImage.setLayoutParams(imageParams);
			adViewHolder.title = (TextView) p_convertView
					.findViewById(R.id.title);
			adViewHolder.createTime = (TextView) p_convertView
					.findViewById(R.id.ad_create_time);
			adViewHolder.browse = (TextView) p_convertView
					.findViewById(R.id.browse);
			adViewHolder.comment = (TextView) p_convertView
					.findViewById(R.id.comment);
			p_convertView.setTag(adViewHolder);
		} else {
			adViewHolder = (AdViewHolder) p_convertView.getTag();
		}
		currentAd = getAd(p_position);
		// An empty image string shows the default banner; any other value, null included, goes to
		// the image loader.
		if (!"".equals(currentAd.getImage())) {
			imageLoader.display(adViewHolder.adImage, currentAd.getImage());
		} else {
			adViewHolder.adImage.setImageResource(R.drawable.banner_default);
		}
		adViewHolder.title.setText(currentAd.getTitle());
		adViewHolder.createTime.setText(currentAd.getCreatetime());
		adViewHolder.browse.setText(currentAd.getBrowse());
		adViewHolder.comment.setText(currentAd.getComment());
		// 加入是否置顶的判断
		if (currentAd.getIstop() != null) {
			// Only an istop of exactly "1" shows the top icon; null or any other value hides it,
			// which also clears an icon left by a recycled row.
			if (currentAd.getIstop().equals("1")) {
				adViewHolder.topIcon.setVisibility(View.VISIBLE);
			} else
				adViewHolder.topIcon.setVisibility(View.GONE);
		} else {
			adViewHolder.topIcon.setVisibility(View.GONE);
		}
		return p_convertView;
	}
}
