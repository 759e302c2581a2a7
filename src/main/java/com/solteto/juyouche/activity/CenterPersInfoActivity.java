/*
 * Shows the logged-in user's profile from app.userInfo and sends taps on three rows to the
 * contacts, identity-verification and password screens. The fields are filled in onResume rather
 * than onCreate. That way, values changed by a child screen appear when the user comes back, such
 * as the contacts that ContactsResponseListener writes into app.userInfo before it closes its
 * screen.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 个人信息
 */
public class CenterPersInfoActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_pers_info);
		findViewById(R.id.pers_info_buss_contacts_layout).setOnClickListener(this);
		findViewById(R.id.pers_info_idty_authen_layout).setOnClickListener(this);
		findViewById(R.id.pers_info_modify_pwd_layout).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The approve type indexes MyCenterActivity.APPROVE_TEXTS, whose entries are string
		// resource ids, here and in onClick. A type outside that array's range throws.
		ImageHelper.configure(R.drawable.detail_staff_logo).display(
				(ImageView) findViewById(R.id.center_pers_info_avatar_iv), app.userInfo.getPhoto());
		((TextView) findViewById(R.id.pers_info_buss_name)).setText(app.userInfo.getName());
		((TextView) findViewById(R.id.pers_info_buss_contacts))
				.setText(app.userInfo.getContacts() + " " + app.userInfo.getContactnum());
		((TextView) findViewById(R.id.pers_info_buss_address)).setText(app.userInfo.getAddress());
		((TextView) findViewById(R.id.pers_info_buss_dest)).setText(app.userInfo.getDescription());
		((TextView) findViewById(R.id.pers_info_idty_authen_status))
				.setText(MyCenterActivity.APPROVE_TEXTS[app.userInfo.getApprovetype()]);
		((TextView) findViewById(R.id.pers_info_recom_code)).setText(app.userInfo.getPromcode());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pers_info_buss_contacts_layout:
			// The inherited intent field is reused for each navigation; only its target class is
			// changed before starting.
			intent.setClass(mCtx, CenterContactsActivity.class);
			startActivity(intent);
			break;
		case R.id.pers_info_idty_authen_layout:
			// 未认证或认证失败时才可提交认证
			int approveType = app.userInfo.getApprovetype();
			if (approveType == 0 || approveType == 3) {
				intent.setClass(mCtx, IdtyAuthenActivity.class);
				startActivity(intent);
			} else {
				// For any other type no screen opens, and the text for that status is shown as a
				// toast instead; for example, type 1 shows APPROVE_TEXTS[1].
				CommonUtils.showToast(mCtx, getString(MyCenterActivity.APPROVE_TEXTS[approveType]));
			}
			break;
		case R.id.pers_info_modify_pwd_layout:
			intent.setClass(mCtx, ModifyPwdActivity.class);
			startActivity(intent);
			break;
		}
	}
}
