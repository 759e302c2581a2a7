/*
 * Exercises the selling side against the ApiServer store: publishing a car with its photos, the
 * form's checks, leaving the form, changing the dealer contact and paging my business. Tests add
 * cars, users and offers to the store, so keep copies the users and cars lists before each test,
 * and restore puts them back and empties offers after it. fillForm, answer and typeKey drive the
 * publish form the way a user would, taking each picker's start request from the shadow and
 * answering it straight away through receiveResult.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solteto.juyouche.activity.ChatActivity;
import com.solteto.juyouche.activity.CustomGalleryActivity;
import com.solteto.juyouche.activity.FilterCarTopActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.MyCenterActivity;
import com.solteto.juyouche.activity.PublishCarActivity;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;
import com.solteto.juyouche.widget.MyImgWithDelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Selling: publishing a car with its photos (one at a time and several at once), the form's
 * checks, the dealer contact and my business.
 */
@RunWith(AppTestRunner.class)
public class SellTest {

	/**
	 * The four photo slots of the publish form, in the order a batch pick fills them; fillForm
	 * loads one photo into each.
	 */
	private static final int[] SLOTS = { R.id.left_before_img, R.id.right_beside_img, R.id.car_side_img, R.id.dashboard_img };
	/**
	 * Deep copies, because the tests change the live store arrays in place (offers.add below), and
	 * a plain reference would change along with them.
	 */
	private JsonArray users;
	private JsonArray cars;

	@Before
	public void keep() throws Exception {
		users = ApiServer.get().store.list("users").deepCopy();
		cars = ApiServer.get().store.list("cars").deepCopy();
	}

	@After
	public void restore() throws Exception {
		TestApp.restore("users", users);
		TestApp.restore("cars", cars);
		// Offers go back to an empty list rather than to a kept copy; the paging test relies on
		// finding no offers until it adds its own.
		TestApp.restore("offers", new JsonArray());
	}

	@Test
	public void publishedCarShowsInTheCarListsAndItsDetails() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		// Tapping publish while signed out starts the login screen instead of the form; the same
		// tap after login opens PublishCarActivity.
		TestApp.click(main, R.id.main_publish_car_source_layout);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		TestApp.login("13800000001", "123456");
		TestApp.click(main, R.id.main_publish_car_source_layout);
		PublishCarActivity publish = TestApp.next(main);
		fillForm(publish);
		// Type 1 with province, city and county codes answers the place picker down to the
		// district; the county name is what the stored car's countyname must show.
		answer(publish, R.id.address_row, new Intent().putExtra("type", 1).putExtra("prov_code", 110000).putExtra("prov_name", "北京市")
				.putExtra("city_code", 110100).putExtra("city_name", "北京市").putExtra("country_code", 110105).putExtra("country_name", "朝阳区"));
		TestApp.type(publish, R.id.price_edit, "13.5");
		TestApp.type(publish, R.id.description_edit, "一手车，刚发布");
		TestApp.click(publish, R.id.publish_car_button);
		// toast waits for the success message; the publish screen must then be finishing.
		toast("发布成功");
		assertTrue(publish.isFinishing());

		JsonArray stored = ApiServer.get().store.list("cars");
		// The newest car is read as the last element of the cars list.
		JsonObject car = stored.get(stored.size() - 1).getAsJsonObject();
		assertEquals("1001", Store.str(car, "merchantid"));
		assertEquals("一手车，刚发布", Store.str(car, "description"));
		assertEquals("奥迪 A4L 40 TFSI 进取型", Store.str(car, "carname"));
		// 3.5 is the mileage fillForm typed, and 2 is the emission code carried by its picker
		// answer.
		assertEquals("3.5", Store.str(car, "driverdistance"));
		assertEquals("朝阳区", Store.str(car, "countyname"));
		assertEquals("2", Store.str(car, "emissionstandard"));
		// Only the length of the insurance end value is checked, since its content comes from the
		// date dialog's default.
		assertEquals(7, Store.str(car, "compulsoryendtime").length());
		// The left-front photo URL must serve a non-empty body, fetched through get.
		assertTrue(get(Store.str(car, "leftbeforepic")).length() > 0);
		// the home prompt counts it among today's cars
		MainActivity home = TestApp.open(MainActivity.class);
		// The prompt must count exactly one new car, so no other car in the restored list may
		// count as today's.
		TestApp.waitFor(() -> "今日新上架车源 1 辆".equals(TestApp.text(home, R.id.main_prompt_tv)));
		// the search results
		Activity search = TestApp.open(FilterCarTopActivity.class);
		TestApp.type(search, R.id.search_car_top_input, "40 TFSI");
		TestApp.click(search, R.id.search_car_top_button);
		// Only the published car's name matches the search text 40 TFSI.
		assertEquals(Arrays.asList("奥迪 A4L 40 TFSI 进取型"), FindCarsTest.names(TestApp.next(search), 1));
		// my cars, newest first, and the car's details from there
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.click(center, R.id.my_center_mager_cars);
		Activity mine = TestApp.next(center);
		ListView list = (ListView) mine.findViewById(R.id.id_car_source_list);
		// Five rows once the footer is left out; the new car is expected at row 0, newest first.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 5);
		list.performItemClick(null, 0, 0);
		Activity modify = TestApp.next(mine);
		TextView name = (TextView) modify.findViewById(R.id.car_modify_name);
		TestApp.waitFor(() -> name.getText().length() > 0);
		assertEquals("奥迪 A4L 40 TFSI 进取型", name.getText().toString());
		assertTrue(((TextView) modify.findViewById(R.id.car_modify_info)).getText().toString().contains("北京市"));
	}

	@Test
	public void severalPhotosPickedAtOnceFillTheSlots() throws Exception {
		// Three solid-colour JPEGs, so the slots' uploads can be told apart by their content.
		String[] paths = { photo("a.jpg", Color.RED), photo("b.jpg", Color.BLUE), photo("c.jpg", Color.GREEN) };
		MatrixCursor photos = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		for (String path : paths) {
			photos.addRow(new Object[] { path });
		}
		// Registers a cursor with only the DATA column and these three paths under the media
		// authority; the gallery grid below shows exactly these three.
		TestApp.provide(MediaStore.AUTHORITY, photos);
		TestApp.login("13800000001", "123456");
		PublishCarActivity publish = TestApp.open(PublishCarActivity.class);
		TestApp.click(publish, R.id.batch_upload_view);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// In batch mode the popup hides its camera button, leaving only the gallery choice.
		assertEquals(View.GONE, popup.findViewById(R.id.camera_btn).getVisibility());
		popup.findViewById(R.id.gallery_btn).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		// The pick intent is resolved through the package manager, so the check holds however the
		// intent names its target.
		assertEquals(CustomGalleryActivity.class.getName(),
				publish.getPackageManager().resolveActivity(pick, 0).activityInfo.name);

		CustomGalleryActivity gallery = TestApp.open(CustomGalleryActivity.class, new Intent(pick));
		GridView grid = (GridView) gallery.findViewById(R.id.gridGallery);
		TestApp.waitFor(() -> grid.getChildCount() == 3);
		// Taps rows 0 and 2, the red and green photos, skipping blue; the result must then carry
		// exactly two paths in all_path.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		TestApp.click(gallery, R.id.btnGalleryOk);
		Intent picked = shadowOf(gallery).getResultIntent();
		assertEquals(2, picked.getStringArrayExtra("all_path").length);

		// Answered under the original request, the two paths fill the first two slots in order and
		// leave the third empty.
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, picked);
		MyImgWithDelView first = (MyImgWithDelView) publish.findViewById(SLOTS[0]);
		MyImgWithDelView second = (MyImgWithDelView) publish.findViewById(SLOTS[1]);
		// The slots get their URLs asynchronously, so the test waits until both are set.
		TestApp.waitFor(() -> !"".equals(first.getImgUrl()) && !"".equals(second.getImgUrl()));
		assertEquals("", ((MyImgWithDelView) publish.findViewById(SLOTS[2])).getImgUrl());
		// each slot has its own photo: red and green
		assertNotEquals(get(first.getImgUrl()), get(second.getImgUrl()));
		// a photo is deleted through the confirm button
		first.findViewById(R.id.del_iv).performClick();
		// The delete icon opens the shared confirm dialog; clickDialog then runs the looper past
		// the callback delay before the slot is read again.
		assertEquals("确定", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm)));
		clickDialog(R.id.tv_dialog_confirm);
		assertEquals("", first.getImgUrl());
	}

	@Test
	public void publishingAsksForEachRequiredField() throws Exception {
		TestApp.login("13800000001", "123456");
		PublishCarActivity publish = TestApp.open(PublishCarActivity.class);
		TestApp.click(publish, R.id.publish_car_button);
		// With no photos at all, the first check to fail is the four-photo minimum.
		toast("请至少上传4张车辆照片");
		fillForm(publish);
		// no place known where the phone is, and none picked
		TestApp.click(publish, R.id.publish_car_button);
		toast("请选择车辆所在地");
		// An answer with type 3 and only province fields passes the place check, as the next
		// toast, which is about the phone, shows.
		answer(publish, R.id.address_row, new Intent().putExtra("type", 3).putExtra("prov_code", 110000).putExtra("prov_name", "北京市"));
		// Clears the phone number that was prefilled from the login, so the phone check fails.
		TestApp.type(publish, R.id.telephone_edit, "");
		TestApp.click(publish, R.id.publish_car_button);
		toast("请填写联系电话");
		assertFalse(publish.isFinishing());
		// Nothing reached the store: the cars list still has the size kept before the test.
		assertEquals(cars.size(), ApiServer.get().store.list("cars").size());
	}

	@Test
	public void priceAndMileageRefuseWhatTheChecksDoNotAllow() throws Exception {
		TestApp.login("13800000001", "123456");
		PublishCarActivity publish = TestApp.open(PublishCarActivity.class);
		// Each call types one key after existing text: a third decimal on 12.34, a fifth digit on
		// 9999 and a fourth digit on 123 are all refused, so the old text is kept, while 0.
		// followed by 5 becomes 0.5.
		assertEquals("12.34", typeKey(publish, R.id.combination_price_edit, "12.34", "5"));
		assertEquals("9999", typeKey(publish, R.id.price_edit, "9999", "9"));
		assertEquals("123", typeKey(publish, R.id.mileage_edit, "123", "4"));
		assertEquals("0.5", typeKey(publish, R.id.mileage_edit, "0.", "5"));
	}

	@Test
	public void leavingWithUnsavedInputAsksFirst() throws Exception {
		TestApp.login("13800000001", "123456");
		PublishCarActivity publish = TestApp.open(PublishCarActivity.class);
		// Typing a mileage makes the form dirty, so leaving asks first.
		TestApp.type(publish, R.id.mileage_edit, "3");
		// onKeyDown is called directly with a back key event, the path a hardware back key takes.
		publish.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("车源信息还未发布，确定离开吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)));
		// Cancel keeps the screen; the title back button followed by confirm then closes it.
		clickDialog(R.id.tv_dialog_cancel);
		assertFalse(publish.isFinishing());
		TestApp.click(publish, R.id.back_img_btn);
		clickDialog(R.id.tv_dialog_confirm);
		assertTrue(publish.isFinishing());
	}

	@Test
	public void dealerContactIsChanged() throws Exception {
		TestApp.login("13800000002", "123456");
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		// The center loads the user's info asynchronously; waiting for non-empty contacts makes
		// sure the personal info screen below opens with its fields filled.
		TestApp.waitFor(() -> !"".equals(center.app.userInfo.getContacts()));
		TestApp.click(center, R.id.my_center_personal_info);
		Activity info = TestApp.next(center);
		assertEquals("顺达汽车贸易", text(info.findViewById(R.id.pers_info_buss_name)));
		// Contact name and number share one field, separated by a space.
		assertEquals("李先生 13800000002", text(info.findViewById(R.id.pers_info_buss_contacts)));
		assertEquals("上海市闵行区二手车交易市场", text(info.findViewById(R.id.pers_info_buss_address)));
		assertEquals("专营准新车", text(info.findViewById(R.id.pers_info_buss_dest)));
		TestApp.click(info, R.id.pers_info_buss_contacts_layout);
		Activity contacts = TestApp.next(info);
		assertEquals(center.app.userInfo.getContactnum(), text(contacts.findViewById(R.id.contactnum_input)));
		TestApp.type(contacts, R.id.contacts_input, "李经理");
		// A seven-digit number is refused with the phone-format toast; the 11-digit one after it
		// is accepted.
		TestApp.type(contacts, R.id.contactnum_input, "1390000");
		TestApp.click(contacts, R.id.id_modify_car_apply);
		toast("手机号码有误");
		TestApp.type(contacts, R.id.contactnum_input, "13900000009");
		TestApp.click(contacts, R.id.id_modify_car_apply);
		toast("修改成功");
		assertTrue(contacts.isFinishing());
		// The change must reach both the server's user record and the app-wide userInfo that the
		// center holds, and the reopened info screen then shows it.
		JsonObject user = ApiServer.get().store.find("users", "phone", "13800000002");
		assertEquals("李经理", Store.str(user, "contacts"));
		assertEquals("13900000009", Store.str(user, "contactnum"));
		assertEquals("李经理", center.app.userInfo.getContacts());
		TestApp.click(center, R.id.my_center_personal_info);
		assertEquals("李经理 13900000009", text(TestApp.next(center).findViewById(R.id.pers_info_buss_contacts)));
	}

	@Test
	public void myBusinessIsPagedTenAtATime() throws Exception {
		TestApp.login("13800000001", "123456");
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.click(center, R.id.my_center_business);
		Activity empty = TestApp.next(center);
		// With no offers, the business screen shows its empty image.
		TestApp.waitFor(() -> empty.findViewById(R.id.my_business_empty_img).getVisibility() == View.VISIBLE);

		JsonArray offers = ApiServer.get().store.list("offers");
		// Twelve offers with ids 1 to 12, of which only offer 6 belongs to user 1002, so eleven
		// are this user's. submitstatus is (i + 1) % 2, so offer 12 gets 1 and offer 1 gets 0,
		// which the status icon checks below rely on.
		for (int i = 1; i <= 12; i++) {
			offers.add(JsonParser.parseString(String.format("{\"id\":\"%d\",\"uid\":\"%s\",\"name\":\"求购%d\",\"price\":\"10\",\"provinces\":\"北京市\","
					+ "\"merchantname\":\"车商%d\",\"merchantimid\":\"imid%d\",\"merchantphoto\":\"\",\"createtime\":\"2026-12-%02d 10:00:00\",\"submitstatus\":%d}",
					i, i == 6 ? "1002" : "1001", i, i, i, i, (i + 1) % 2)));
		}
		TestApp.click(center, R.id.my_center_business);
		Activity business = TestApp.next(center);
		ListView list = (ListView) business.findViewById(R.id.my_business_list);
		// The first page holds ten rows, with the newest offer, 12, first.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 10);
		assertEquals("求购12", text(list.getAdapter().getView(0, null, list).findViewById(R.id.goods_name)));
		// Scrolls to the last row, so the pull below counts as reaching the end of the list.
		list.setSelection(list.getCount() - 1);
		TestApp.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		View refresh = business.findViewById(R.id.my_business_SwipeRefreshLayout);
		long now = SystemClock.uptimeMillis();
		// Down at y 600, then move and up at y 100, make an upward swipe on the refresh layout,
		// which asks for the next page.
		for (int[] touch : new int[][] { { MotionEvent.ACTION_DOWN, 600 }, { MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_UP, 100 } }) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 100, touch[1], 0));
		}
		// The second page adds a single row, because eleven of the twelve offers are this user's:
		// 10 + 1.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 11);
		View oldest = list.getAdapter().getView(10, null, list);
		assertEquals("求购1", text(oldest.findViewById(R.id.goods_name)));
		// Offer 12, with status 1, shows the icon; offer 1, with status 0, hides it.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.status_icon).getVisibility());
		assertEquals(View.GONE, oldest.findViewById(R.id.status_icon).getVisibility());
		// a row's button opens the chat with the demand's dealer
		list.getAdapter().getView(0, null, list).findViewById(R.id.merchant_homepage).performClick();
		Intent chat = shadowOf(business).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// Row 0 is offer 12, whose dealer chat id is imid12.
		assertEquals("imid12", chat.getStringExtra("friend_imid"));
	}

	/** Four photos through the slots' gallery choice, then every required field but the place through its picker's answer. */
	private static void fillForm(PublishCarActivity publish) throws Exception {
		// One gray photo is reused for all four slots.
		String photo = photo("car.jpg", Color.GRAY);
		for (int slot : SLOTS) {
			TestApp.click(publish, slot);
			View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			popup.findViewById(R.id.gallery_btn).performClick();
			Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
			// The gallery answer carries a file URI as its data; the loop waits until the slot's
			// URL contains /files/ before it moves on to the next slot.
			shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
			MyImgWithDelView view = (MyImgWithDelView) publish.findViewById(slot);
			TestApp.waitFor(() -> view.getImgUrl().contains("/files/"));
		}
		// Picker answers carry codes as well as display text; this content string is what the
		// stored car's carname shows after publishing.
		answer(publish, R.id.brand_row, new Intent().putExtra("filterId", 3).putExtra("content", "奥迪 A4L 40 TFSI 进取型")
				.putExtra("brandCode", 1).putExtra("categoryCode", 101).putExtra("modelCode", 10101).putExtra("cartype", 1));
		answer(publish, R.id.model_row, new Intent().putExtra("code", 1).putExtra("content", "黑色"));
		answer(publish, R.id.emission_row, new Intent().putExtra("code", 2).putExtra("content", "国四"));
		for (int row : new int[] { R.id.first_register_row, R.id.compulsory_insurance_row }) {
			TestApp.click(publish, row);
			// Each date row opens a dialog; confirming its default and waiting until it is hidden
			// fills the row.
			ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
			TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		TestApp.type(publish, R.id.mileage_edit, "3.5");
		TestApp.type(publish, R.id.combination_price_edit, "12.8");
		// The phone field is prefilled with the logged-in user's number.
		assertEquals("13800000001", text(publish.findViewById(R.id.telephone_edit)));
	}

	/** Taps the row and answers the picker it opens. */
	private static void answer(Activity screen, int row, Intent result) {
		TestApp.click(screen, row);
		// The picker itself never runs: its start request is taken from the shadow and answered at
		// once with RESULT_OK and the given intent.
		Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(open, Activity.RESULT_OK, result);
	}

	/** Types the key at the end of the field's text, as the keyboard does, and answers what the field keeps. */
	private static String typeKey(Activity screen, int id, String before, String key) {
		EditText edit = (EditText) screen.findViewById(id);
		edit.setText(before);
		edit.setSelection(before.length());
		// Editable.append goes through the field's input filters the way a key press does, so a
		// refused key leaves the text unchanged.
		edit.getText().append(key);
		return edit.getText().toString();
	}

	private static String photo(String name, int color) throws Exception {
		// Writes a 400 by 300 JPEG at quality 90, filled with one colour, into the cache dir and
		// returns its path.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// ISO-8859-1 maps each byte to one char, so two fetched photos compare byte for byte
			// as strings.
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Clicks a button of the dialog shown last; its callback runs 200 ms later. */
	private static void clickDialog(int button) throws Exception {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// Running 300 ms of main-looper time covers the 200 ms delay before the button's callback.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}
}
