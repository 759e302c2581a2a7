/*
 * Shows one image slot that holds either a remote picture with a delete button or, when empty, an
 * add-photo placeholder. The two-argument constructor inflates the layout, sizes the image from a
 * stored display width and wires up the delete button. setImgByUrl fills the slot and records
 * imgUrl, while reSetStatus empties it. Tapping delete opens a confirm dialog. On confirm, the
 * view posts a message to the handler given through setHandler without resetting itself, or resets
 * itself when no handler is set. onlyLook hides the editing controls.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogCallback;
import com.solteto.juyouche.utils.DialogUtils;

public class MyImgWithDelView extends RelativeLayout implements
		ImgInterface {
	private ImageView contentImg = null;
	private ImageView delImg = null;
	private ImageView takePhotoImg = null;
	private TextView titleTv = null;
	private RelativeLayout imgContainerLayout = null;
	/**
	 * 网络图片路径指向
	 */
	String imgUrl = "";
	/**
	 * Pixel size of contentImg, computed once in the constructor and applied in init.
	 */
	private int imgWidth = 0;
	private int imgHeight = 0;

	Context mCtx = null;
	private ImageHelper imgUtil = null;
	private SharedPrefs myShare = null;
	/**
	 * Set by onlyLook; while true, setImgByUrl keeps the delete button hidden.
	 */
	private boolean isOnlyLook = false;

	/**
	 * 外部传入的Handler，用于删除图片的时候，通知外部
	 */
	Handler mHandler = null;

	public MyImgWithDelView(Context context) {
		super(context);
	}

	public MyImgWithDelView(Context context, AttributeSet attriSet) {
		super(context, attriSet);
		mCtx = context;
		imgUtil = ImageHelper.configure(R.drawable.widget_img_deflult);
		LayoutInflater.from(mCtx).inflate(R.layout.widget_myimg, this, true);
		myShare = new SharedPrefs(mCtx);
		// Integer division runs before Math.round, so with the default 480 the width is 120 and
		// rounding changes nothing.
		imgWidth = Math.round(myShare.getInt("display_width", 480) / 4);
		// Also integer arithmetic: 120 * 56 / 74 = 6720 / 74, which truncates to 90.
		imgHeight = Math.round(imgWidth * 56 / 74);
		// init looks up views inflated just above, so it must run after inflate.
		init();
	}

	private void init() {
		imgContainerLayout = (RelativeLayout) findViewById(R.id.img_container);
		contentImg = (ImageView) findViewById(R.id.widget_MyImg_iv);
		LayoutParams lp = new LayoutParams(imgWidth, imgHeight);
		contentImg.setLayoutParams(lp);
		takePhotoImg = (ImageView) findViewById(R.id.add_photo_iv);
		delImg = (ImageView) findViewById(R.id.del_iv);
		delImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtils.showTwoButtonDialog(mCtx,
						mCtx.getString(R.string.deletebtn), mCtx
								.getString(R.string.del_upload_file_dialog),
						mCtx.getString(R.string.confirmbtn), mCtx
								.getString(R.string.qx),
						new DialogCallback() {

							@Override
							public void itemData(Object obj) {

							}

							@Override
							public void confirm() {
								// With a handler, only a message is sent, with what set to 200 and
								// the current URL as obj, and the view's state is left unchanged;
								// without one the slot is cleared at once.
								if (mHandler != null) {
									Message m1 = mHandler.obtainMessage();
									m1.what = 200;
									m1.obj = imgUrl;
									mHandler.sendMessage(m1);
								} else {
									reSetStatus();
								}

							}

							@Override
							public void cancel() {

							}
						});

			}
		});
		titleTv = (TextView) findViewById(R.id.title_tv);
	}

	@Override
	public String getImgUrl() {

		return imgUrl;
	}

	@Override
	public void reSetStatus() {
		imgContainerLayout.setVisibility(View.INVISIBLE);
		takePhotoImg.setVisibility(View.VISIBLE);
		// With imgUrl cleared, getImgUrl reports that the slot holds no picture.
		imgUrl = "";
	}

	@Override
	public void setImgByUrl(String url) {
		if (url.startsWith("http://")) {
			imgUrl = url;
			imgContainerLayout.setVisibility(View.VISIBLE);
			// The thumbnail path derived from the URL is displayed, while imgUrl keeps the full
			// URL.
			imgUtil.display(contentImg, CommonUtils.getThumbnailPath(url));
			if (isOnlyLook) {
				delImg.setVisibility(View.GONE);
			} else {
				delImg.setVisibility(View.VISIBLE);
			}
			takePhotoImg.setVisibility(View.INVISIBLE);
		} else {
			imgContainerLayout.setVisibility(View.INVISIBLE);
			takePhotoImg.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void setTitle(String txt) {
		// Only an exact empty string hides the title view.
		if ("".equals(txt)) {
			titleTv.setVisibility(GONE);
		} else {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(txt);
		}

	}

	@Override
	public void onlyLook(boolean isOnlyLook) {
		this.isOnlyLook = isOnlyLook;
		// Passing false only stores the flag; it does not make the hidden controls visible again.
		if (isOnlyLook) {
			takePhotoImg.setVisibility(View.GONE);
			delImg.setVisibility(View.GONE);
		}
	}

	@Override
	public void setImgBmp(Bitmap bmp) {
		// Unlike setImgByUrl, this neither records a URL nor checks the onlyLook flag, so the
		// delete button is shown even in look-only mode.
		contentImg.setImageBitmap(bmp);
		delImg.setVisibility(View.VISIBLE);
		takePhotoImg.setVisibility(View.GONE);
	}

	@Override
	public void setDefaultImg(int imgId) {
		contentImg.setImageResource(imgId);
	}

	/**
	 * 设置handler，处理删除图片的业务；如果没有传入（或传入的为null），则直接重置本控件的状态
	 * 
	 * @param hand
	 */
	public void setHandler(Handler hand) {
		this.mHandler = hand;
	}

}
