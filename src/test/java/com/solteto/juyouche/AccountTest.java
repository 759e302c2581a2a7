/*
 * Drives the account screens under Robolectric, with AppTestRunner, against ApiServer's store.
 * Each test logs in through TestApp, clicks and types into real activities, then checks toasts,
 * views, SharedPrefs and the stored user record. keepUsers copies the users list before each test
 * and restoreUsers puts it back afterwards, so passwords, tokens, gold and approve state changed
 * by one test do not carry into the next. The helpers clickDialog, openMyCentre and myCentre wrap
 * steps that several tests share; myCentre returns only after the profile has loaded, and the
 * assertions that follow it depend on that.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.text;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.ForgotPwdActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.MyCenterActivity;
import com.solteto.juyouche.activity.SettingActivity;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;
import com.solteto.juyouche.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The account: forgotten password, my centre and the profile, change password, identity check,
 * settings, log out, news, and a stale session.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

	private JsonArray users;

	@Before
	public void keepUsers() throws Exception {
		// A deep copy is needed because tests edit the live user objects; a shallow copy would
		// share them and restore nothing.
		users = ApiServer.get().store.list("users").deepCopy();
	}

	/** Passwords, tokens and approve states changed by a test go back to the data file's. */
	@After
	public void restoreUsers() throws Exception {
		TestApp.restore("users", users);
	}

	/**
	 * Returns the store's own object, so edits made to it, as on the gold count below, change what
	 * the server answers next.
	 */
	private static JsonObject user(String phone) throws Exception {
		return ApiServer.get().store.find("users", "phone", phone);
	}

	/** Clicks a button of the dialog shown last; its callback runs 200 ms later. */
	private static void clickDialog(int button) throws Exception {
		// Waits for both the dialog and its button, since the dialog may only appear after
		// asynchronous work.
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(button) != null);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// Idling the main looper for 300 ms lets the delayed click callback run before the caller
		// checks its effects.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	/** Logs 13800000001 in and opens my centre through the home screen's tab. */
	private static MyCenterActivity openMyCentre() throws Exception {
		TestApp.login("13800000001", "123456");
		return myCentre();
	}

	private static MyCenterActivity myCentre() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.public_bom_tab_person_center_layout);
		MyCenterActivity center = TestApp.next(main);
		// Waiting for the shop name from the server makes sure the profile has arrived before any
		// test reads other profile fields.
		TestApp.waitFor(() -> "诚信二手车行".equals(text(center, R.id.my_center_shop_name_tv)));
		return center;
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
		LoginActivity login = TestApp.open(LoginActivity.class);
		TestApp.click(login, R.id.login_lost_pass_txt);
		ForgotPwdActivity forgot = TestApp.next(login);
		TestApp.type(forgot, R.id.forgot_pwd_phone, "13800000002");
		TestApp.click(forgot, R.id.forgot_pwd_bt_getcode);
		toast("发送成功");
		// The code that was sent is read from a system property named after the phone number.
		String code = System.getProperty("juyouche.sms.13800000002");
		// Appending "1" makes the code wrong, so the first confirm must be refused and the screen
		// must stay open.
		TestApp.type(forgot, R.id.forgot_pwd_code_et, code + "1");
		TestApp.type(forgot, R.id.forgot_pwd_newpwd_et, "654321");
		TestApp.type(forgot, R.id.forgot_pwd_newpwd_confirm_et, "654321");
		TestApp.click(forgot, R.id.forgot_pwd_bt_confirm);
		toast("验证码错误");
		assertFalse(forgot.isFinishing());

		// Only the code field is retyped; the new password fields keep "654321" from the refused
		// attempt.
		TestApp.type(forgot, R.id.forgot_pwd_code_et, code);
		TestApp.click(forgot, R.id.forgot_pwd_bt_confirm);
		toast("密码修改成功");
		assertTrue(forgot.isFinishing());
		// Logging in with the new password proves the server stored it.
		TestApp.login("13800000002", "654321");
		assertTrue(new SharedPrefs(forgot).getBoolean(Constants.APP_LOGIN, false));
	}

	@Test
	public void myCentreTabLeadsToLoginThenShowsTheStoredProfile() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.public_bom_tab_person_center_layout);
		// While logged out, the my-centre tab opens the login screen instead of the centre.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		TestApp.login("13800000001", "123456");
		// The gold count is changed on the server only after login, so a "150" on screen and in
		// prefs must come from the fresh profile fetch.
		user("13800000001").addProperty("goldnum", "150");
		MyCenterActivity center = myCentre();
		TestApp.waitFor(() -> "150".equals(text(center, R.id.my_center_gold)));
		assertEquals("未认证", text(center, R.id.my_center_approve));
		assertEquals("3", text(center, R.id.my_center_level));
		assertEquals("150", new SharedPrefs(center).getString("user_goldnum", ""));
	}

	@Test
	public void passwordIsChangedOnlyWithTheRightOldOne() throws Exception {
		MyCenterActivity center = openMyCentre();
		TestApp.click(center, R.id.my_center_personal_info);
		Activity info = TestApp.next(center);
		TestApp.click(info, R.id.pers_info_modify_pwd_layout);
		Activity modify = TestApp.next(info);
		// The stored password is "123456", so "111111" has to be rejected as a wrong old password.
		TestApp.type(modify, R.id.pwd_modify_old_et, "111111");
		TestApp.type(modify, R.id.pwd_modify_new_et, "654321");
		TestApp.type(modify, R.id.pwd_modify_new_confim_et, "654321");
		TestApp.click(modify, R.id.pwd_modify_submit_btn);
		toast("原密码错误");
		assertFalse(modify.isFinishing());

		TestApp.type(modify, R.id.pwd_modify_old_et, "123456");
		TestApp.click(modify, R.id.pwd_modify_submit_btn);
		toast("密码修改成功");
		assertTrue(modify.isFinishing());
		// The store keeps the MD5 of the password, not the plain text.
		assertEquals(CommonUtils.md5("654321"), Store.str(user("13800000001"), "password"));
	}

	@Test
	public void identityCheckUploadsThreePhotosAndIsPending() throws Exception {
		MyCenterActivity center = openMyCentre();
		TestApp.click(center, R.id.my_center_approve_layout);
		// Cancelling the dialog that the approve row shows is the step that leads on to the
		// identity screen here.
		clickDialog(R.id.tv_dialog_cancel);
		Activity authen = TestApp.next(center);
		// A real 300x200 JPEG is written so that each picked photo is a file that can be decoded.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// For each of the three photo slots: open its popup, pick from the gallery, answer the
		// gallery request with the photo's URI, then wait for the slot's delete icon, which shows
		// that the slot holds the photo.
		for (int slot : new int[] { R.id.idty_authen_front_img, R.id.idty_authen_back_img, R.id.idty_authen_all_img }) {
			TestApp.click(authen, slot);
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			popup.getContentView().findViewById(R.id.gallery_btn).performClick();
			Intent pick = shadowOf(authen).getNextStartedActivityForResult().intent;
			shadowOf(authen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
			View delete = authen.findViewById(slot).findViewById(R.id.self_img_dele);
			TestApp.waitFor(() -> delete.getVisibility() == View.VISIBLE);
		}
		TestApp.type(authen, R.id.idty_authen_name_et, "王明");
		TestApp.type(authen, R.id.idty_authen_number_et, "110101199001011234");
		TestApp.click(authen, R.id.idty_authen_submit_btn);
		toast("认证信息提交成功");
		assertTrue(authen.isFinishing());
		JsonObject stored = user("13800000001");
		// An approvetype of 1 is the state this test expects once the check is submitted and
		// pending.
		assertEquals(1, stored.get("approvetype").getAsInt());
		assertEquals("110101199001011234", Store.str(stored, "idcard"));
		// The stored hand-held photo path points under the server's /files/ location, which shows
		// the upload reached it.
		assertTrue(Store.str(stored, "handimage").contains("/files/"));
	}

	@Test
	public void turningNotificationsOffTurnsSoundAndVibrationOffAndIsKept() throws Exception {
		MyCenterActivity center = openMyCentre();
		TestApp.click(center, R.id.my_center_setting);
		Intent open = shadowOf(center).getNextStartedActivity();
		// The settings screen is built with a controller so it can be paused and stopped before
		// its prefs are read.
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, open).setup();
		SettingActivity setting = controller.get();
		TestApp.click(setting, R.id.switch_notification);
		CheckBox sound = (CheckBox) setting.findViewById(R.id.switch_sound);
		// Switching notifications off must also uncheck and disable the sound switch.
		assertFalse(sound.isChecked());
		assertFalse(sound.isEnabled());
		controller.pause().stop();
		SharedPrefs prefs = new SharedPrefs(setting);
		// Defaulting to true means these checks pass only if false was actually written.
		assertFalse(prefs.getBoolean("hx_notification", true));
		assertFalse(prefs.getBoolean("hx_vibrate", true));

		// A fresh settings screen shows that the switch state is read back from prefs.
		SettingActivity again = TestApp.open(SettingActivity.class);
		assertFalse(((CheckBox) again.findViewById(R.id.switch_notification)).isChecked());
	}

	@Test
	public void logoutClearsTheSessionAndGoesHome() throws Exception {
		MyCenterActivity center = openMyCentre();
		TestApp.click(center, R.id.my_center_setting);
		SettingActivity setting = TestApp.next(center);
		TestApp.click(setting, R.id.btn_logout);
		clickDialog(R.id.tv_dialog_confirm);
		// The home screen starts after a delay, so the test waits for it before popping it.
		TestApp.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		SharedPrefs prefs = new SharedPrefs(setting);
		assertFalse(prefs.getBoolean(Constants.APP_LOGIN, true));
		// The "x" default tells an empty stored token apart from a missing one; the server's copy
		// is cleared as well.
		assertEquals("", prefs.getString(Constants.USER_TOKEN, "x"));
		assertEquals("", Store.str(user("13800000001"), "token"));
	}

	@Test
	public void newsArePagedTenAtATime() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_news_center_layout);
		Activity news = TestApp.next(main);
		ListView list = (ListView) news.findViewById(R.id.news_center_list);
		// The first page has ten rows, not counting the footer.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 10);
		// Selecting the last row and waiting until it is visible sets up the end-of-list state
		// that the scroll callback checks.
		list.setSelection(list.getCount() - 1);
		TestApp.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		((ListView.OnScrollListener) list).onScrollStateChanged(list, ListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Thirteen rows means the second page added three, fewer than ten, so loading more stops
		// and its footer text is hidden.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 13);
		// Position 12 is the thirteenth row, the last news item.
		View last = list.getAdapter().getView(12, null, list);
		assertEquals("聚有车商家交流群上线啦", ((TextView) last.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, news.findViewById(R.id.load_more_tv).getVisibility());
	}

	@Test
	public void staleTokenInMyCentreLeadsToLogin() throws Exception {
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		// A logged-in flag with a token the server does not accept makes the centre's profile
		// request fail on opening.
		prefs.put("user_id", "1001").put("user_token", "stale").put(Constants.APP_LOGIN, true);
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		clickDialog(R.id.tv_dialog_confirm);
		// Confirming the dialog sends the user to login and clears the logged-in flag.
		assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		assertFalse(prefs.getBoolean(Constants.APP_LOGIN, true));
	}
}
