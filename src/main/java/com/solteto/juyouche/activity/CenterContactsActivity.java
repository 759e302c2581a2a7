/*
 * Lets the merchant edit the shop contact name and contact phone number. initViews fills both
 * fields from the app's user info, and the apply button checks them and posts both values to the
 * change-info URL, with the reply going to a listener built around this activity. onCreate gets
 * the HTTP helper before initViews, so it is ready before any click can post.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 修改商家联系人及联系方式
 */
public class CenterContactsActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton = null;
	private TextView titleView = null;

	private EditText contactsInput = null;
	private EditText contactNumInput = null;
	/**
	 * Hold the text of the latest apply click; both are read again from the inputs on every click
	 * before anything is posted.
	 */
	String contactsText = "", contactNumText = "";

	private HttpManager httpHelper = null;

	/**
	 * Built once for each activity instance with a reference to this activity, and reused for
	 * every post from this screen.
	 */
	private ApiCallback responseListener = new ContactsResponseListener(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.id_base_top_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.id_base_top_title_text);
		titleView.setText(getString(R.string.title_contacts));
		
		contactsInput = (EditText) findViewById(R.id.contacts_input);
		contactNumInput = (EditText) findViewById(R.id.contactnum_input);

		findViewById(R.id.id_modify_car_apply).setOnClickListener(this);

		// Prefills from app.userInfo, so the user starts from the stored values rather than empty
		// fields.
		contactsInput.setText(app.userInfo.getContacts());
		contactNumInput.setText(app.userInfo.getContactnum());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_base_top_back: {
			finish();
			break;
		}
		case R.id.id_modify_car_apply: {
			// Checks run in order: empty name, empty number, then mobile-number format. The first
			// failure shows its toast and breaks out of the switch, so no request is sent.
			contactsText = contactsInput.getText().toString();
			if ("".equals(contactsText)) {
				CommonUtils.showToast(mCtx, "请填写商家联系人");
				break;
			}

			contactNumText = contactNumInput.getText().toString();
			if ("".equals(contactNumText)) {
				CommonUtils.showToast(mCtx, "请填写商家联系方式");
				break;
			}
			if (!CommonUtils.isMobileNumber(contactNumText)) {
				CommonUtils.showToast(mCtx, "手机号码有误");
				break;
			}
			// Progress is shown only after every check passes, right before the post.
			showProgress();
			RequestParams request = new RequestParams();
			request.put("contacts", contactsText);
			request.put("contactnum", contactNumText);
			httpHelper.post(mCtx, Constants.CHANGEINFO_URL, request,
					responseListener);
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		httpHelper = HttpManager.getInstance(mCtx);

		initViews();
	}

}
