/*
 * Renders QiuGouBean entries as goods rows. getView reuses recycled rows through a GoodsViewHolder
 * tag, binds merchant, goods and mileage details, and switches the whole row between a normal and
 * a greyed look by submitnum. Clicks are passed on rather than handled here. The merchant area
 * opens CarBussDetailNewActivity through GoodsMerchantClickListener, and the phone and message
 * buttons post Messages to the Handler given to the constructor. Because rows are recycled, every
 * visibility, color and background is set in both branches of each choice, so nothing from an
 * earlier row survives.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	/**
	 * Package-private, like handler below, so the listener classes can use it to start activities.
	 */
	Context context = null;
	private List<QiuGouBean> goodsList = new ArrayList<QiuGouBean>();
	private ImageHelper imageLoader = null;
	private QiuGouBean currentGoods = null;
	/**
	 * Receives what 0 with a phone number from GoodsPhoneClickListener and what 1 with a row
	 * position from GoodsMessageClickListener.
	 */
	Handler handler = null;

	public GoodsAdapter(Context p_context, List<QiuGouBean> p_goodsList,
			Handler p_handler) {
		super();
		this.context = p_context;
		this.goodsList = p_goodsList;
		this.handler = p_handler;
		imageLoader = ImageHelper.configure(R.drawable.merchant_photo_default);
	}

	public QiuGouBean getGoods(int p_position) {
		return goodsList.get(p_position);
	}

	public void setGoods(List<QiuGouBean> p_goodsList) {
		this.goodsList = p_goodsList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int p_position) {
		return getGoods(p_position);
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		GoodsViewHolder viewHolder;
		if (p_convertView == null) {
			viewHolder = new GoodsViewHolder();
			p_convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list, null);
			viewHolder.root = (LinearLayout) p_convertView
					.findViewById(R.id.container);
			viewHolder.background = (RelativeLayout) p_convertView
					.findViewById(R.id.strip_layout);
			viewHolder.stripeIcon = (ImageView) p_convertView
					.findViewById(R.id.status_icon);
			viewHolder.merchantLayout = (LinearLayout) p_convertView
					.findViewById(R.id.merchant_info);
			viewHolder.merchantPhoto = (RoundedImageView) p_convertView
					.findViewById(R.id.merchant_photo);
			viewHolder.merchantName = (TextView) p_convertView
					.findViewById(R.id.merchant_name);
			viewHolder.createTime = (TextView) p_convertView
					.findViewById(R.id.publish_time);
			viewHolder.goodsName = (TextView) p_convertView
					.findViewById(R.id.goods_name);
			viewHolder.price = (TextView) p_convertView.findViewById(R.id.price);
			viewHolder.carage = (TextView) p_convertView
					.findViewById(R.id.color);
			viewHolder.provinces = (TextView) p_convertView
					.findViewById(R.id.product_provinces);
			viewHolder.descriptionLabel = (TextView) p_convertView
					.findViewById(R.id.product_description_label);
			viewHolder.description = (TextView) p_convertView
					.findViewById(R.id.product_description);
			viewHolder.expiredIcon = (ImageView) p_convertView
					.findViewById(R.id.expire_icon);
			viewHolder.phoneButton = (TextView) p_convertView
					.findViewById(R.id.call_button);
			viewHolder.messageButton = (TextView) p_convertView
					.findViewById(R.id.merchant_homepage);
			viewHolder.mileage = (TextView) p_convertView
					.findViewById(R.id.miles);
			viewHolder.renumText = (TextView) p_convertView
					.findViewById(R.id.renum_text);
			p_convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsViewHolder) p_convertView.getTag();
		}
		// Scratch field overwritten on every bind; only the current call uses it.
		currentGoods = getGoods(p_position);
		if (currentGoods != null) {
			// 加入商户ID ， 用来给商户信息按钮带标识
			viewHolder.merchantLayout.setTag(currentGoods.getMerchantid());
			// 加入商户信息点击事件
			viewHolder.merchantLayout
					.setOnClickListener(new GoodsMerchantClickListener(this));

			// merchant_photo
			if ("".equals(currentGoods.getMerchantphoto())) {
				// An empty photo string shows the default drawable directly; other values go to
				// the loader, which is configured with that same default.
				viewHolder.merchantPhoto
						.setImageResource(R.drawable.merchant_photo_default);
			} else {
				imageLoader.display(viewHolder.merchantPhoto,
						currentGoods.getMerchantphoto());
			}

			viewHolder.merchantName.setText(currentGoods.getMerchantname());
			viewHolder.createTime
					.setText(CommonUtils.formatCreateTime(currentGoods.getCreatetime()));

			viewHolder.goodsName.setText(currentGoods.getName());
			viewHolder.price.setText(context.getString(R.string.price,
					currentGoods.getPrice()));
			// A null car age is shown as 不限 (no limit) in the age_limit format.
			viewHolder.carage.setText(context.getString(R.string.age_limit,
					currentGoods.getCarage()==null?"不限":currentGoods.getCarage()));

			viewHolder.provinces
					.setText(context.getString(R.string.location, currentGoods.getProvinces()));
			// Null mileage switches to the separate miles_unknown string instead of formatting a
			// value.
			if(currentGoods.getMileage()!=null){
				viewHolder.mileage.setText(context.getString(R.string.miles, currentGoods.getMileage()));
			}else{
				viewHolder.mileage.setText(context.getString(R.string.miles_unknown));
			}

			String description = currentGoods.getDescription();
			// An empty description hides both the label and the text. The other branch must show
			// them again, because a recycled row may have hidden them.
			if ("".equals(description)) {
				viewHolder.descriptionLabel.setVisibility(View.GONE);
				viewHolder.description.setVisibility(View.GONE);
			} else {
				viewHolder.descriptionLabel.setVisibility(View.VISIBLE);
				viewHolder.description.setVisibility(View.VISIBLE);
				viewHolder.description.setText(description);
			}
			// Only isexpire 0 hides the expired badge; any other value shows it.
			if (currentGoods.getIsexpire() == 0) {
				viewHolder.expiredIcon.setVisibility(View.GONE);
			} else {
				viewHolder.expiredIcon.setVisibility(View.VISIBLE);
			}

			// 将电话号码和发短信按钮加入tag，为了监听时将参数传出去
			viewHolder.phoneButton.setTag(currentGoods.getPhone());
			// A new listener is attached on each bind. It reads the phone number from the tag set
			// just above, so the tag always matches the row now shown.
			viewHolder.phoneButton
					.setOnClickListener(new GoodsPhoneClickListener(this));

			// The message button carries the row position rather than a goods field.
			viewHolder.messageButton.setTag(p_position);
			viewHolder.messageButton
					.setOnClickListener(new GoodsMessageClickListener(this));

			// Picked in the branch below and applied to seven text views after it.
			int color;
			// Any submitnum above zero greys the row: grey backgrounds, disabled button
			// backgrounds, the stripe icon shown, a faded photo and the R.string.renum text. Zero
			// or less keeps the normal look.
			if (currentGoods.getSubmitnum() > 0) {
				viewHolder.root.setBackgroundColor(
						Color.parseColor("#F0EEEC"));
				viewHolder.background.setBackgroundResource(
						R.drawable.background_disabled);
				viewHolder.stripeIcon.setVisibility(View.VISIBLE);

				SpannableStringBuilder builder = new SpannableStringBuilder(
						context.getString(R.string.renum, currentGoods.getRenum()));
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
				// Colors the one character at index 7 of the formatted text red; setSpan throws
				// IndexOutOfBoundsException if that text is shorter than 8 characters.
				builder.setSpan(redSpan, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.renumText.setText(builder);
				// Text color for the disabled state, also used for the text of both buttons.
				color=Color.parseColor("#D5D5D2");
				viewHolder.phoneButton
						.setBackgroundResource(R.drawable.button_disabled);
				viewHolder.phoneButton.setTextColor(color);
				viewHolder.messageButton
						.setBackgroundResource(R.drawable.button_disabled);
				viewHolder.messageButton.setTextColor(color);

				// Dims the photo through the view's image alpha; the other branch restores it.
				viewHolder.merchantPhoto.setAlpha(100);

			} else {
				viewHolder.root.setBackgroundColor(Color.WHITE);
				viewHolder.background.setBackgroundResource(
						R.drawable.background_default);
				viewHolder.stripeIcon.setVisibility(View.GONE);

				SpannableStringBuilder builder = new SpannableStringBuilder(
						context.getString(R.string.renum_normal, currentGoods.getRenum()));
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
				// Same as above for the normal string, but at index 2.
				builder.setSpan(redSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.renumText.setText(builder);
				// Normal text is black, while the two buttons get white text on their default
				// background.
				color = context.getResources().getColor(R.color.black);
				viewHolder.phoneButton
						.setBackgroundResource(R.drawable.button_default);
				viewHolder.phoneButton.setTextColor(context.getResources().getColor(
						R.color.white));
				viewHolder.messageButton
						.setBackgroundResource(R.drawable.button_default);
				viewHolder.messageButton.setTextColor(context.getResources().getColor(
						R.color.white));

				viewHolder.merchantPhoto.clearColorFilter();
				viewHolder.merchantPhoto.setAlpha(255);
			}

			// createTime, descriptionLabel and renumText are not recolored; they keep whatever the
			// layout or the code above gave them.
			viewHolder.merchantName.setTextColor(color);
			viewHolder.goodsName.setTextColor(color);
			viewHolder.price.setTextColor(color);
			viewHolder.carage.setTextColor(color);
			viewHolder.provinces.setTextColor(color);
			viewHolder.mileage.setTextColor(color);
			viewHolder.description.setTextColor(color);
		}

		return p_convertView;
	}
}
