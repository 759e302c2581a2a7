/*
 * Collects a name, an ID number and three ID photos for identity verification. Tapping a photo
 * slot records its index and opens ImageSelector's popup with a camera option. The chosen image
 * comes back through onActivityResult and is handled on a worker thread by CameraCaptureTask or
 * PhotoPickTask. submit checks every field and each slot's image URL, sets step to 1 and then
 * posts all five values.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.ImageSelector;
import com.solteto.juyouche.widget.AuthenImgLayout;

/**
 * 实名认证：身份证正面、背面、手持照上传后提交姓名和身份证号
 */
public class IdtyAuthenActivity extends BaseActivity implements View.OnClickListener {

	ImageSelector photoHelper = null;
	Handler handler = new UploadHandler(this);
	HttpManager requestHelper = null;
	ApiCallback uploadCallback = new IdentityAuthCallback(this);
	int step = 0;// 0 上传图片，1 提交认证
	int imageIndex = 0;// 0 正面，1 背面，2 手持
	AuthenImgLayout idCardFront = null;
	AuthenImgLayout idCardBack = null;
	AuthenImgLayout handImage = null;
	private EditText nameInput = null;
	private EditText numberInput = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idty_authen);
		requestHelper = HttpManager.getInstance(mCtx);
		// Falls back to 720 px if no display width was stored.
		int imageWidth = myShare.getInt(Constants.DISPLAY_WIDTH, 720);
		// The height scales the width by authenImgHeight/authenImgWidth. Multiplying before
		// dividing avoids integer truncation. For example, 720 × 540 / 720 gives 540, whereas 720
		// × (540 / 720) would give 0.
		photoHelper = new ImageSelector(this, imageWidth, imageWidth * Constants.authenImgHeight / Constants.authenImgWidth,
				Constants.authenImgSize, 1);

		nameInput = (EditText) findViewById(R.id.idty_authen_name_et);
		numberInput = (EditText) findViewById(R.id.idty_authen_number_et);
		idCardFront = initImage(R.id.idty_authen_front_img, R.string.id_authen_personal_idcard_front_key);
		idCardBack = initImage(R.id.idty_authen_back_img, R.string.id_authen_personal_idcard_back_key);
		handImage = initImage(R.id.idty_authen_all_img, R.string.id_authen_personal_idcard_all_key);
		findViewById(R.id.idty_authen_submit_btn).setOnClickListener(this);
	}

	/**
	 * Sets up one photo slot as a required field with a placeholder image and this activity as its
	 * click handler. The three slots differ only in their id and title.
	 */
	private AuthenImgLayout initImage(int id, int title) {
		AuthenImgLayout image = (AuthenImgLayout) findViewById(id);
		image.setTitle(getString(title));
		image.isMustInput(true);
		image.setDefaultImg(R.drawable.taxi_other_2);
		image.setOnClickListener(this);
		return image;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.idty_authen_front_img:
			// imageIndex remembers which slot the photo is for, because the result arrives later
			// in onActivityResult.
			imageIndex = 0;
			photoHelper.showPopupWithCamera(view);
			break;
		case R.id.idty_authen_back_img:
			imageIndex = 1;
			photoHelper.showPopupWithCamera(view);
			break;
		case R.id.idty_authen_all_img:
			imageIndex = 2;
			photoHelper.showPopupWithCamera(view);
			break;
		case R.id.idty_authen_submit_btn:
			submit();
			break;
		}
	}

	private void submit() {
		String name = nameInput.getText().toString().trim();
		String number = numberInput.getText().toString().trim();
		// The checks run in order and only the first failure is toasted. The name and number are
		// trimmed, so input made only of spaces counts as empty.
		if ("".equals(name)) {
			CommonUtils.showToast(mCtx, "请填写真实姓名");
		} else if ("".equals(number)) {
			CommonUtils.showToast(mCtx, "请填写身份证号码");
		} else if ("".equals(idCardFront.getImgUrl()) || "".equals(idCardBack.getImgUrl())
				|| "".equals(handImage.getImgUrl())) {
			CommonUtils.showToast(mCtx, "请上传身份证照片");
		} else {
			showProgress();
			step = 1;
			RequestParams params = new RequestParams();
			params.put("name", name);
			params.put("idcard", number);
			params.put("frontimage", idCardFront.getImgUrl());
			params.put("backimage", idCardBack.getImgUrl());
			params.put("handimage", handImage.getImgUrl());
			requestHelper.post(mCtx, Constants.PERSONALCONFIRM_URL, params, uploadCallback);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks do nothing, but super still runs for every result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case Constants.PHOTO_REQUEST_TAKEPHOTO:// 拍照
				showProgress();
				new Thread(new CameraCaptureTask(this)).start();
				break;
			case Constants.PHOTO_REQUEST_GALLERY:// 图库
				// Gallery results need the Uri in data, so only this path checks data for null;
				// the camera path does not read data.
				if (data != null) {
					showProgress();
					// The image is handled on a worker thread, which keeps the UI responsive while
					// it runs.
					new Thread(new PhotoPickTask(this, data.getData())).start();
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
