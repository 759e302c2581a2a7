/*
 * Shows the logged-in user's profile from app.userInfo and opens the account screens. Each
 * onResume redraws the chat badge from ChatHelper.loginCount, shows the cached profile at once and
 * requests fresh user info with MyCenterCallback. A receiver on android.chat.message.count, the
 * action MainActivity sends unread counts on, lives from onCreate to onDestroy. The approval state
 * sets both the status text and the dialog shown when either approval entry is tapped.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;

/**
 * 个人中心
 */
public class MyCenterActivity extends BaseActivity implements View.OnClickListener {

	// 认证状态文字：0 未认证，1 认证中，2 已认证，3 认证失败
	static final int[] APPROVE_TEXTS = { R.string.approve_type_null, R.string.approve_type_ing,
			R.string.approve_type_succ, R.string.approve_type_false };

	int requestType = 0;
	TextView unreadCountView = null;
	private ImageView shopImage = null;
	private TextView shopNameView = null;
	private RatingBar starLevelBar = null;
	private TextView levelView = null;
	private TextView goldView = null;
	private TextView approveView = null;
	private MyCenterMessageReceiver messageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_center);

		shopImage = (ImageView) findViewById(R.id.my_center_shop_iv);
		shopNameView = (TextView) findViewById(R.id.my_center_shop_name_tv);
		starLevelBar = (RatingBar) findViewById(R.id.my_center_shop_star_level);
		levelView = (TextView) findViewById(R.id.my_center_level);
		goldView = (TextView) findViewById(R.id.my_center_gold);
		approveView = (TextView) findViewById(R.id.my_center_approve);
		unreadCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.my_center_approve_layout).setOnClickListener(this);
		findViewById(R.id.my_center_business).setOnClickListener(this);
		findViewById(R.id.my_center_attestation).setOnClickListener(this);
		findViewById(R.id.my_center_personal_info).setOnClickListener(this);
		findViewById(R.id.my_center_mager_cars).setOnClickListener(this);
		findViewById(R.id.my_center_collect).setOnClickListener(this);
		findViewById(R.id.my_center_news).setOnClickListener(this);
		findViewById(R.id.my_center_paihangbang).setOnClickListener(this);
		findViewById(R.id.my_center_setting).setOnClickListener(this);
		findViewById(R.id.my_center_qiugou).setOnClickListener(this);
		findViewById(R.id.my_center_qiugou_feedback).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);

		messageReceiver = new MyCenterMessageReceiver(this);
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.setUnreadCount(unreadCountView, ChatHelper.loginCount);
		// The cached info is drawn before the request is sent, so the page shows it while the
		// request is out.
		showUserInfo();
		// 每次回到本页重新获取个人信息
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETUSERINFO_URL, new RequestParams(), new MyCenterCallback(this));
	}

	/**
	 * 显示商家头像、名称、星级、等级、金币和认证状态
	 */
	void showUserInfo() {
		ImageHelper.configure(R.drawable.detail_staff_logo).display(shopImage, app.userInfo.getPhoto());
		shopNameView.setText(app.userInfo.getName());
		starLevelBar.setRating(app.userInfo.getLevel());
		levelView.setText(app.userInfo.getRank());
		goldView.setText(app.userInfo.getGoldnum());
		// approvetype indexes APPROVE_TEXTS, so it must be 0 to 3. For example, 2 shows
		// approve_type_succ, while 4 or -1 throws ArrayIndexOutOfBoundsException.
		approveView.setText(APPROVE_TEXTS[app.userInfo.getApprovetype()]);
	}

	/**
	 * 按认证状态提示：未认证去认证，认证中等待，已认证提示，认证失败联系客服
	 */
	private void showApproveDialog() {
		// Values outside 0 to 3 fall through with no dialog and no toast.
		switch (app.userInfo.getApprovetype()) {
		// Case 0 uses MyCenterAuthDialogListener, case 1 a single confirm button with
		// MyCenterDialogListener, case 2 only a toast, and case 3 a call button handled by
		// MyCenterLogoutDialogListener.
		case 0:
			DialogUtils.showTwoButtonDialog(this, getString(R.string.dialog_title_text),
					getString(R.string.center_approve_no), getString(R.string.center_approve_next),
					getString(R.string.center_approve_go), new MyCenterAuthDialogListener(this));
			break;
		case 1:
			DialogUtils.showConfirmDialog(this, getString(R.string.dialog_title_text),
					getString(R.string.center_approve_ing), getString(R.string.dialog_cofim_text),
					new MyCenterDialogListener(this));
			break;
		case 2:
			CommonUtils.showToast(mCtx, getString(R.string.approve_type_succ_toast));
			break;
		case 3:
			DialogUtils.showTwoButtonDialog(this, getString(R.string.dialog_title_text),
					getString(R.string.center_approve_false), getString(R.string.dialog_cancel_text),
					getString(R.string.about_call_text), new MyCenterLogoutDialogListener(this));
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The approval row and the attestation entry both open the same approval flow.
		case R.id.my_center_approve_layout:
		case R.id.my_center_attestation:
			showApproveDialog();
			break;
		case R.id.my_center_business:
			intent.setClass(mCtx, MyBusinessActivity.class);
			startActivity(intent);
			break;
		case R.id.my_center_personal_info:
			intent.setClass(mCtx, CenterPersInfoActivity.class);
			startActivity(intent);
			break;
		// 车源管理、我的收藏
		case R.id.my_center_mager_cars:
		case R.id.my_center_collect:
			intent.setClass(mCtx, CenterMagerCarSourceActivity.class);
			// One screen serves both entries: collect is true for my_center_collect and false for
			// my_center_mager_cars.
			intent.putExtra("collect", view.getId() == R.id.my_center_collect);
			startActivity(intent);
			break;
		case R.id.my_center_news:
			intent.setClass(mCtx, NewsCenterActivity.class);
			startActivity(intent);
			break;
		// 排行榜
		case R.id.my_center_paihangbang:
			intent.setClass(mCtx, RankingListActivity.class);
			startActivity(intent);
			break;
		case R.id.my_center_setting:
			intent.setClass(mCtx, SettingActivity.class);
			startActivity(intent);
			break;
		// 我的求购；求购反馈：推送到我的求购的车源
		case R.id.my_center_qiugou:
			intent.setClass(mCtx, QiuGouCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.my_center_qiugou_feedback:
			intent.setClass(mCtx, QiuGouPushResultActivity.class);
			// mode carries the resource id of the clicked feedback view itself as its value.
			intent.putExtra("mode", R.id.my_center_qiugou_feedback);
			startActivity(intent);
			break;
		// The bottom tabs start MainActivity or ChatMainActivity with the shared intent; the chat
		// tab is not login-gated here.
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_chat_layout:
			intent.setClass(mCtx, ChatMainActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// This must match the registration in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
