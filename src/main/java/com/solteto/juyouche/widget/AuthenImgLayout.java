/*
 * Inflates a titled image slot with a required marker, a content image, a take-photo button and a
 * delete icon, sized from the stored display width. setImgByUrl records the URL, loads its
 * thumbnail and swaps the take-photo button for the delete icon. reSetStatus restores the default
 * drawable, reverses that swap and clears the URL, so getImgUrl returns empty text until an image
 * is set again. init must run after inflation because every view field is looked up in the
 * inflated layout.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;

public class AuthenImgLayout extends RelativeLayout implements AuthenImgInterface {

	private String imgUrl = "";// 图片地址
	private int imgWidth = 0;// 图片宽度
	private int imgHeight = 0;// 图片高度
	private TextView flagTv = null;// 必选标识
	private TextView titleTv = null;// 标题
	private ImageView contentImg = null;// 图片显示

	private ImageView takePhotoIv = null;// 拍照按钮

	private int defaultImg; // 默认图片内容

	// 对话框相关控件
	private ImageView deleIv = null;// 删除控件
	private TextView dialogMsgTv = null;// 提示内容

	private Button dialogCancle = null;// 取消按钮
	private Button dialogOk = null;// 确定按钮

	private Context mCtx = null;// 上下文
	private ImageHelper imgUtil = null;// 图片装载机
	private SharedPrefs myShare = null;// xml适配

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 */
	public AuthenImgLayout(Context context) {
		// Delegates to the attribute constructor so the views, helpers and sizes are set up.
		this(context, null);
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            xml属性
	 */
	public AuthenImgLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		imgUtil = ImageHelper.configure(R.drawable.taxi_other_2);
		LayoutInflater.from(context).inflate(R.layout.self_img_layout, this, true);

		myShare = new SharedPrefs(mCtx);
		// Falls back to 480 when no width is stored. Integer division happens before Math.round,
		// so 480 gives 240.
		imgWidth = Math.round(myShare.getInt("display_width", 480) / 2);
		// Keeps a 134:90 aspect ratio with integer arithmetic; a width of 240 gives 240*90 =
		// 21600, divided by 134 is 161.
		imgHeight = Math.round(imgWidth * 90 / 134);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		flagTv = (TextView) findViewById(R.id.self_img_flag);// 必选标识
		titleTv = (TextView) findViewById(R.id.self_img_title);// 标题

		contentImg = (ImageView) findViewById(R.id.self_img_content);// 内容
		// Fresh RelativeLayout params fix the image at the computed size and carry no relative
		// rules.
		contentImg.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth, imgHeight));

		takePhotoIv = (ImageView) findViewById(R.id.self_img_take_photo);// 拍照按钮
		deleIv = (ImageView) findViewById(R.id.self_img_dele);// 删除控件
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solteto.juyouche.widget.AuthenImgInterface#getImgUrl()
	 */
	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solteto.juyouche.widget.AuthenImgInterface#setTitle(java.lang.String)
	 */
	@Override
	public void setTitle(String title) {
		titleTv.setText(title);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solteto.juyouche.widget.AuthenImgInterface#isMustInput(boolean)
	 */
	@Override
	public void isMustInput(boolean f) {
		if (f) {
			flagTv.setVisibility(View.VISIBLE);
		} else {
			flagTv.setVisibility(View.GONE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solteto.juyouche.widget.AuthenImgInterface#reSetStatus()
	 */
	@Override
	public void reSetStatus() {
		// Shows whatever drawable setDefaultImg last stored.
		contentImg.setImageResource(defaultImg);

		deleIv.setVisibility(View.GONE);
		takePhotoIv.setVisibility(View.VISIBLE);
		imgUrl = "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solteto.juyouche.widget.AuthenImgInterface#setDefaultImg(int)
	 */
	@Override
	public void setDefaultImg(int drawableId) {
		// Stored so that reSetStatus can put the same drawable back later.
		defaultImg = drawableId;
		contentImg.setImageResource(defaultImg);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solteto.juyouche.widget.AuthenImgInterface#setImgByUrl(java.lang.String
	 * )
	 */
	@Override
	public void setImgByUrl(String url) {
		imgUrl = url;
		// Only the thumbnail path derived from the URL is displayed, while imgUrl keeps the URL as
		// given.
		imgUtil.display(contentImg, CommonUtils.getThumbnailPath(imgUrl));
		deleIv.setVisibility(View.VISIBLE);
		takePhotoIv.setVisibility(View.GONE);
	}
}
