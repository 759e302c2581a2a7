/*
 * Robolectric tests of wanted-car demands: publishing, listing and filtering them, taking one and
 * submitting a car, the owner's view of pushed cars, pinning for gold coins, and deleting. Before
 * each test the users, demands and offers lists of the ApiServer store are deep-copied, and
 * afterwards they are put back, so changes made by a test do not reach the next one. The private
 * answer taps a row and feeds it a result intent made up here, so most pickers are never opened.
 * center waits for the app's user info to be replaced, and demands, myDemands, pushedCar and
 * results wait until their list holds the expected rows.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.text;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.MyCenterActivity;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Wanted cars: publishing a demand, the demands list and its filter, taking a demand and submitting
 * a car to it, my demands with their pushed cars, pinning and deleting.
 */
@RunWith(AppTestRunner.class)
public class QiuGouTest {

	/**
	 * The store lists that tests here change and that have to be put back.
	 */
	private static final String[] LISTS = { "users", "demands", "offers" };
	/**
	 * JUnit makes a new instance for every test, so this map only holds the current test's
	 * snapshot.
	 */
	private final Map<String, JsonArray> kept = new HashMap<String, JsonArray>();

	@Before
	public void keep() throws Exception {
		for (String name : LISTS) {
			// A deep copy, so that edits to the store during the test cannot change the saved
			// state.
			kept.put(name, ApiServer.get().store.list(name).deepCopy());
		}
	}

	@After
	public void restore() throws Exception {
		for (String name : LISTS) {
			TestApp.restore(name, kept.get(name));
		}
	}

	@Test
	public void publishedDemandShowsInTheListAndInMyDemands() throws Exception {
		TestApp.login("13800000001", "123456");
		MainActivity main = TestApp.open(MainActivity.class);
		// The place picker below reads the saved city file, so its path must exist first.
		TestApp.waitFor(() -> !"".equals(new SharedPrefs(main).getString("city_json_path", "")));
		Activity list = demands(main, 3);
		TestApp.click(list, R.id.qiu_gou_head_tv);
		Activity publish = TestApp.next(list);
		// Publishing without a brand is refused with a toast.
		TestApp.click(publish, R.id.quigou_publish_btn);
		toast("请选择品牌车型");
		// A made-up brand result: brand code 1 with category 101.
		answer(publish, R.id.qiugou_publish_layout1, new Intent().putExtra("filterId", 2).putExtra("content", "奥迪 A4L")
				.putExtra("brandCode", 1).putExtra("categoryCode", 101));
		// two provinces ticked in the place picker
		TestApp.click(publish, R.id.qiugou_publish_layout2);
		// The place picker is opened from the request's own component, so the test does not name
		// its class.
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		Activity places = TestApp.open(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick);
		ListView provinces = (ListView) places.findViewById(R.id.qiu_gou_address_listview);
		TestApp.waitFor(() -> provinces.getCount() == 3);
		// Tapping rows 0 and 1 ticks two provinces; the list shows them joined by a comma, and the
		// store keeps their codes.
		provinces.performItemClick(null, 0, 0);
		provinces.performItemClick(null, 1, 1);
		TestApp.click(places, R.id.submit_btn);
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
		assertEquals("北京市,上海市", text(publish, R.id.qiugou_publish_provinces));
		// the price picker left by its back arrow keeps 不限
		TestApp.click(publish, R.id.qiugou_publish_layout3);
		Intent pricePick = shadowOf(publish).getNextStartedActivityForResult().intent;
		Activity prices = TestApp.open(Class.forName(pricePick.getComponent().getClassName()).asSubclass(Activity.class), pricePick);
		// The back arrow closes the picker; its own result code and intent are passed on, and the
		// price stays 不限.
		TestApp.click(prices, R.id.ssdk_back_image);
		shadowOf(publish).receiveResult(pricePick, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
		assertEquals("不限", text(publish, R.id.qiugou_publish_prices));
		answer(publish, R.id.qiugou_publish_layout3, new Intent().putExtra("content", "5万-8万").putExtra("min", 5).putExtra("max", 8));
		TestApp.click(publish, R.id.qiugou_publish_car_ages);
		// Age option 1 gives minCarAge 1 and maxCarAge 2, as the store check below shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		answer(publish, R.id.qiugou_publish_layout5, new Intent().putExtra("code", 2).putExtra("content", "国四"));
		answer(publish, R.id.qiugou_publish_layout7, new Intent().putExtra("type", 2).putExtra("prov_code", 110000)
				.putExtra("prov_name", "北京市").putExtra("city_code", 110100).putExtra("city_name", "北京市"));
		TestApp.click(publish, R.id.quigou_publish_btn);
		toast("发布成功");
		assertTrue(publish.isFinishing());
		JsonArray stored = ApiServer.get().store.list("demands");
		// A new demand is added at the end of the stored list.
		JsonObject demand = stored.get(stored.size() - 1).getAsJsonObject();
		assertEquals("110000,310000", Store.str(demand, "provinces"));
		// Compared as one dash-joined string: ages, maximum price, emission code, and the
		// logged-in user's phone.
		assertEquals("1-2-8-2-13800000001", Store.str(demand, "minCarAge") + "-" + Store.str(demand, "maxCarAge") + "-"
				+ Store.str(demand, "maxprice") + "-" + Store.str(demand, "emissionstandard") + "-" + Store.str(demand, "telephone"));

		// The list now has 4 rows and the new demand is row 0; getView builds a fresh row to read
		// its texts.
		ListView rows = (ListView) demands(main, 4).findViewById(R.id.qiu_gou_list);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("奥迪 A4L", ((TextView) row.findViewById(R.id.goods_name)).getText().toString());
		assertEquals("所在地：北京市,上海市", ((TextView) row.findViewById(R.id.product_provinces)).getText().toString());
		// my demands: mine, newest first; the new one deleted
		Activity mine = myDemands(Arrays.asList("奥迪 A4L", "丰田 卡罗拉"));
		ListView myRows = (ListView) mine.findViewById(R.id.qiugou_center_list);
		// The delete listener is bound inside getView, so clicking a row built here works without
		// it being on screen.
		myRows.getAdapter().getView(0, null, myRows).findViewById(R.id.tv_delete).performClick();
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
		// Advancing the clock 300 ms lets delayed work after the confirm run before the toast is
		// checked.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		toast("删除成功");
		TestApp.waitFor(() -> names(myRows).equals(Arrays.asList("丰田 卡罗拉")));
		// Deleting returns the store to its 3 demands.
		assertEquals(3, ApiServer.get().store.list("demands").size());
	}

	@Test
	public void listRowsCallAndChatAndTheFilterFindsByKeywordAndBrand() throws Exception {
		// No user is logged in in this test.
		Activity list = demands(TestApp.open(MainActivity.class), 3);
		// a row's call button dials the demand's phone, its chat button needs a login
		ListView rows = (ListView) list.findViewById(R.id.qiu_gou_list);
		// The row is found by name, so its position does not depend on the list's order.
		View row = rows.getAdapter().getView(names(rows).indexOf("大众 朗逸"), null, rows);
		row.findViewById(R.id.call_button).performClick();
		ShadowLooper.idleMainLooper();
		// The dial intent carries the demand's own phone.
		assertEquals("tel:13800000002", shadowOf(list).getNextStartedActivity().getDataString());
		row.findViewById(R.id.merchant_homepage).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		TestApp.click(list, R.id.title_right_tv);
		Activity filter = TestApp.next(list);
		TestApp.type(filter, R.id.filter_keyword_edittext, "朗逸");
		TestApp.click(filter, R.id.filter_keyword_button);
		// The keyword search finds only 大众 朗逸.
		assertEquals(Arrays.asList("大众 朗逸"), results(TestApp.next(filter), 1));
		// A made-up brand result for 奥迪 (code 1), then the filter search.
		answer(filter, R.id.carfilter_brand_layout, new Intent().putExtra("filterId", 1).putExtra("content", "奥迪").putExtra("brandCode", 1));
		TestApp.click(filter, R.id.filter_filter_button);
		Activity result = TestApp.next(filter);
		assertEquals(Arrays.asList("奥迪 A4L"), results(result, 1));
		// Once that demand is gone, a refresh shows the empty picture.
		Store store = ApiServer.get().store;
		// The @After method restores this demand.
		store.list("demands").remove(store.find("demands", "id", "2"));
		TestApp.pull(result, R.id.qiugou_filter_result_refresh);
		results(result, 0);
		// The empty picture on this screen uses the ssdk_all_back_image view.
		assertEquals(View.VISIBLE, result.findViewById(R.id.ssdk_all_back_image).getVisibility());
	}

	@Test
	public void carSubmittedToATakenDemandIsPushedToItsDealer() throws Exception {
		TestApp.login("13800000001", "123456");
		// Logged in as 13800000001, taking 13800000002's demand.
		ListView rows = (ListView) demands(TestApp.open(MainActivity.class), 3).findViewById(R.id.qiu_gou_list);
		int position = names(rows).indexOf("大众 朗逸");
		rows.performItemClick(null, position, position);
		Activity details = TestApp.next((Activity) rows.getContext());
		TestApp.waitFor(() -> "大众 朗逸".equals(text(details, R.id.qiugou_details_name)));
		// The budget in the details is 5 to 8 万.
		assertTrue(text(details, R.id.qiugou_details_info).contains("预算：5-8万"));
		TestApp.click(details, R.id.qiugou_details_action_btn);
		toast("接单成功!");
		// Once taken, the same button submits a car.
		assertEquals("提交车源", text(details, R.id.qiugou_details_action_btn));
		// one of my cars, picked from my cars
		TestApp.click(details, R.id.qiugou_details_action_btn);
		Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
		Activity cars = TestApp.open(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick);
		ListView carRows = (ListView) cars.findViewById(R.id.id_car_source_list);
		TestApp.waitFor(() -> carRows.getCount() - carRows.getFooterViewsCount() > 0);
		int car = 0;
		// Scans my cars for the one with id "1", which the owner later sees as 大众 朗逸.
		while (!"1".equals(((CarListBean) carRows.getItemAtPosition(car)).getCarid())) {
			car++;
		}
		carRows.performItemClick(null, car, car);
		shadowOf(details).receiveResult(pick, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
		toast("提交成功!");
		// my business shows the offer as submitted
		MyCenterActivity center = center();
		TestApp.click(center, R.id.my_center_business);
		ListView business = (ListView) TestApp.next(center).findViewById(R.id.my_business_list);
		TestApp.waitFor(() -> business.getCount() - business.getFooterViewsCount() == 1);
		// The status icon marks the offer as submitted.
		assertEquals(View.VISIBLE, business.getAdapter().getView(0, null, business).findViewById(R.id.status_icon).getVisibility());

		// 13800000002 owns the demand, so its My demands screen shows the pushed car.
		TestApp.login("13800000002", "123456");
		ListView myRows = (ListView) myDemands(Arrays.asList("大众 朗逸")).findViewById(R.id.qiugou_center_list);
		Activity mine = (Activity) myRows.getContext();
		// The call button on this screen opens the demand's pushed cars rather than dialling.
		myRows.getAdapter().getView(0, null, myRows).findViewById(R.id.tv_call).performClick();
		ShadowLooper.idleMainLooper();
		// the demand's pushed cars, and all cars pushed to my demands (my centre's 求购反馈)
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", pushedCar(TestApp.next(mine)));
		center = center();
		TestApp.click(center, R.id.my_center_qiugou_feedback);
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", pushedCar(TestApp.next(center)));
	}

	@Test
	public void pinningCostsGoldCoinsAndNeedsEnough() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		// Home loads the daily pin price; the 30-coin cost below assumes it is 10.
		TestApp.waitFor(() -> new SharedPrefs(main).getInt("qiugou_top_price", 0) == 10);
		for (String phone : new String[] { "13800000001", "13800000002" }) {
			TestApp.login(phone, "123456");
			ListView myRows = (ListView) myDemands(null).findViewById(R.id.qiugou_center_list);
			// The first demand's manage button opens the pin screen.
			myRows.getAdapter().getView(0, null, myRows).findViewById(R.id.tv_car_manger).performClick();
			ShadowLooper.idleMainLooper();
			Activity top = TestApp.next((Activity) myRows.getContext());
			TestApp.click(top, R.id.activity_qiu_gou_top_textview_days);
			// Option 2 is three days, costing 30.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
			assertEquals("30", text(top, R.id.activity_qiu_gou_top_textview_cost));
			TestApp.click(top, R.id.activity_qiu_gou_top_button_commit);
			// 120 coins pay for three days at 10 a day, 20 do not
			toast("13800000001".equals(phone) ? "置顶成功" : "金币不足");
			JsonObject user = ApiServer.get().store.find("users", "phone", phone);
			assertEquals("13800000001".equals(phone) ? "90" : "20", Store.str(user, "goldnum"));
			// The coin count stored in preferences has to match the server's.
			assertEquals(Store.str(user, "goldnum"), new SharedPrefs(top).getString("user_goldnum", ""));
		}
	}

	/** The home screen's 求购信息 tile, its list once the rows came. */
	private static Activity demands(MainActivity main, int rows) throws Exception {
		TestApp.click(main, R.id.main_qiugou_layout);
		Activity list = TestApp.next(main);
		ListView view = (ListView) list.findViewById(R.id.qiu_gou_list);
		// Footer rows are left out, so rows counts demands only.
		TestApp.waitFor(() -> view.getAdapter() != null && view.getCount() - view.getFooterViewsCount() == rows);
		return list;
	}

	/** My centre's 我的求购 row, its list once it shows the names (or any row). */
	private static Activity myDemands(List<String> names) throws Exception {
		MyCenterActivity center = center();
		TestApp.click(center, R.id.my_center_qiugou);
		Activity mine = TestApp.next(center);
		ListView rows = (ListView) mine.findViewById(R.id.qiugou_center_list);
		// With names null any non-empty list is accepted; otherwise the names must match in order.
		TestApp.waitFor(() -> rows.getAdapter() != null && (names == null ? rows.getCount() > 0 : names(rows).equals(names)));
		return mine;
	}

	/** My centre, once its own request for my info is answered (the next screen's request would take its answer). */
	private static MyCenterActivity center() throws Exception {
		JYCApplication app = (JYCApplication) RuntimeEnvironment.getApplication();
		// Compared by reference, so any newly set object counts, even with equal content.
		Object before = app.userInfo;
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.waitFor(() -> app.userInfo != before);
		return center;
	}

	/** The one car that the pushed cars screen lists. */
	private static String pushedCar(Activity screen) throws Exception {
		ListView cars = (ListView) screen.findViewById(R.id.result_list);
		// Exactly one row, not counting footers.
		TestApp.waitFor(() -> cars.getAdapter() != null && cars.getCount() - cars.getFooterViewsCount() == 1);
		return ((CarListBean) cars.getItemAtPosition(0)).getCarname();
	}

	private static List<String> results(Activity result, int rows) throws Exception {
		ListView list = (ListView) result.findViewById(R.id.qiugou_filter_result_list);
		// With rows 0 this waits for the list to be emptied, which the refresh test relies on.
		TestApp.waitFor(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == rows);
		return names(list);
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Footers are skipped, so every item read is a QiuGouBean.
		for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
			names.add(((QiuGouBean) list.getItemAtPosition(i)).getName());
		}
		return names;
	}

	/** Taps the row and answers the picker it opens. */
	private static void answer(Activity screen, int row, Intent result) {
		TestApp.click(screen, row);
		// getNextStartedActivityForResult takes the request off the queue; the picker is never
		// built and RESULT_OK comes with the given intent.
		Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(open, Activity.RESULT_OK, result);
	}

}
