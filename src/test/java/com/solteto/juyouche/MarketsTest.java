/*
 * Robolectric tests of the market list and its city picker, a market's dealers, the gold and deal
 * rankings, and dealer registration, all run against the in-process ApiServer store.
 * locatedInBeijing writes a Beijing location into the shared preferences before a market screen
 * reads it. answer hands a picker's result back to its screen. registerWithMarket fills in the
 * register form, including a market chosen through the market list. The @After method removes the
 * user with phone 13900000009 after every test in the class.
 */
package com.solteto.juyouche;

import static com.solteto.juyouche.CarsTest.allText;
import static com.solteto.juyouche.TestApp.text;
import static com.solteto.juyouche.TestApp.toast;
import static com.solteto.juyouche.CarsTest.loadedList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.CarBussDetailNewActivity;
import com.solteto.juyouche.activity.CarMarketActivity;
import com.solteto.juyouche.activity.CarMarketDetailsNewActivity;
import com.solteto.juyouche.activity.CityFilterNewActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.MyCenterActivity;
import com.solteto.juyouche.activity.RankingListActivity;
import com.solteto.juyouche.activity.RegisterActivity;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.LocationHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Markets, rankings and registering with a market.
 */
@RunWith(AppTestRunner.class)
public class MarketsTest {

	/** The dealer registered by a test goes again. */
	@After
	public void removeRegistered() throws Exception {
		// Runs after every test, whichever one registered the user.
		Store store = ApiServer.get().store;
		store.list("users").remove(store.find("users", "phone", "13900000009"));
	}

	static SharedPrefs locatedInBeijing() {
		// put returns the SharedPrefs, so the calls chain; the codes 110000 and 110100 go with the
		// province and city names.
		return new SharedPrefs(RuntimeEnvironment.getApplication()).put("location_province", "北京市")
				.put("location_province_code", 110000).put("location_city", "北京市").put("location_city_code", 110100);
	}

	static String marketAt(ListView list, int row) {
		return ((MarketBean) list.getItemAtPosition(row)).getName();
	}

	/** Hands the picker's result back to the screen that opened it. */
	static void answer(Activity from, Intent request, Activity picker) {
		// The result code is always RESULT_OK, whatever the picker itself set.
		shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	/**
	 * Home's market tile lists the located city's markets; the city picker (the located province's
	 * cities, every province of the city data saved by home, a province's cities in a dialog) changes
	 * the city, which is kept, and the list.
	 */
	@Test
	public void marketsOfTheCityAndOfAnotherCity() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		SharedPrefs prefs = locatedInBeijing();
		// The city picker reads the city file that home saves, so its path must be stored before
		// the picker opens.
		TestApp.waitFor(() -> !"".equals(prefs.getString("city_json_path", "")));
		TestApp.click(main, R.id.main_car_market_layout);
		CarMarketActivity markets = TestApp.next(main);
		ListView list = loadedList(markets, R.id.common_list_view);
		// Three markets for Beijing, with the city shown on the title's right button.
		assertEquals(3, list.getCount());
		assertEquals("北京花乡旧机动车交易市场", marketAt(list, 0));
		assertEquals("北京市", text(markets, R.id.title_view_right));

		TestApp.click(markets, R.id.title_view_right);
		// getNextStartedActivity takes the request off the queue, so the picker is built from it
		// by hand and later answered with the same intent.
		Intent request = shadowOf(markets).getNextStartedActivity();
		CityFilterNewActivity filter = TestApp.open(CityFilterNewActivity.class, request);
		GridView provinces = (GridView) filter.findViewById(R.id.city_filter_all_provs_grid);
		GridView cities = (GridView) filter.findViewById(R.id.city_filter_all_cities);
		// Both grids are filled asynchronously; the located province's cities come first, starting
		// with 北京市.
		TestApp.waitFor(() -> provinces.getAdapter() != null && cities.getAdapter() != null);
		assertEquals(3, provinces.getCount());
		assertEquals("北京市", ((CityBean) cities.getItemAtPosition(0)).getName());
		// The province at position 2 opens a dialog of its cities; choosing position 1 there
		// finishes the picker.
		provinces.performItemClick(null, 2, 2);
		GridView dialogCities = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_dialog_city);
		dialogCities.performItemClick(null, 1, 1);
		TestApp.waitFor(filter::isFinishing);
		answer(markets, request, filter);

		// The list reloads for the new city, which has two markets.
		TestApp.waitFor(() -> list.getCount() == 2);
		assertEquals("深圳二手车交易市场", marketAt(list, 0));
		assertEquals("深圳市", text(markets, R.id.title_view_right));
		// The picked city is stored under the location_modify keys, with its code and province.
		assertEquals(440300, prefs.getInt("location_modify_city_code", -1));
		assertEquals("广东省", prefs.getString("location_modify_province", ""));

		// A refresh after the login expired stops its spinner, and a market opens again.
		prefs.put("user_id", "1001").put("user_token", "stale").put(Constants.APP_LOGIN, true);
		SwipeRefreshLayout refresh = TestApp.pull(markets, R.id.common_list_refresh_layout);
		TestApp.waitFor(() -> !prefs.getBoolean(Constants.APP_LOGIN, true));
		assertFalse(refresh.isRefreshing());
		list.performItemClick(null, 0, 0);
		assertEquals(CarMarketDetailsNewActivity.class.getName(), shadowOf(markets).getNextStartedActivity().getComponent().getClassName());
	}

	/** A location fix keeps its coordinates. */
	@Test
	public void locationFixIsKept() throws Exception {
		// The location helper reads this property, a comma list of latitude, longitude, province,
		// city and address; it is cleared in finally so that later tests get no fixed location.
		System.setProperty("juyouche.location", "39.9,116.4,北京市,北京市,北京市东城区");
		try {
			new LocationHelper(RuntimeEnvironment.getApplication());
		} finally {
			System.clearProperty("juyouche.location");
		}
		// Mode 0 is MODE_PRIVATE; the wait uses the longitude key, and the latitude checked next
		// is stored in the same file.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("JuYouChe_Share", 0);
		TestApp.waitFor(() -> prefs.contains(Constants.LOCATION_LONGITUDE));
		// A zero delta is fine because the stored float is compared with the same float literal.
		assertEquals(39.9f, prefs.getFloat(Constants.LOCATION_LATITUDE, 0), 0);
		assertEquals(116.4f, prefs.getFloat(Constants.LOCATION_LONGITUDE, 0), 0);
	}

	/** A market shows its header and its dealers, one opening the dealer's page; a market without dealers shows the empty picture under its header. */
	@Test
	public void marketOpensItsDealers() throws Exception {
		// Only the preference writes matter here; the returned SharedPrefs is not needed.
		locatedInBeijing();
		CarMarketActivity markets = TestApp.open(CarMarketActivity.class);
		ListView list = loadedList(markets, R.id.common_list_view);
		list.performItemClick(null, 0, 0);
		CarMarketDetailsNewActivity market = TestApp.next(markets);
		assertEquals("北京花乡旧机动车交易市场", text(market, R.id.car_bus_head_name));
		ListView dealers = loadedList(market, R.id.car_market_details_list);
		assertEquals(3, dealers.getCount());
		// Row 1 is the dealer opened next; its title loads asynchronously, hence the wait.
		assertEquals("诚信二手车行", ((CarBussBean) dealers.getItemAtPosition(1)).getName());
		dealers.performItemClick(null, 1, 1);
		CarBussDetailNewActivity dealer = TestApp.next(market);
		TestApp.waitFor(() -> "诚信二手车行".equals(text(dealer, R.id.title_name)));
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", CarsTest.carAt(loadedList(dealer, R.id.listView), 0));

		// The second market has no dealers.
		list.performItemClick(null, 1, 1);
		CarMarketDetailsNewActivity empty = TestApp.next(markets);
		View emptyImage = empty.findViewById(R.id.common_empty_image);
		TestApp.waitFor(() -> emptyImage.getVisibility() == View.VISIBLE);
		// isShown also needs every ancestor to be visible, so the picture has to sit under the
		// header on a visible screen.
		assertTrue(emptyImage.isShown());
		assertEquals("北京北方旧机动车交易市场", text(empty, R.id.car_bus_head_name));
	}

	/** The rankings of my centre: by gold, then by deals, a row opening the dealer's page. */
	@Test
	public void rankingsByGoldAndByDeals() throws Exception {
		TestApp.login("13800000001", "123456");
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.click(center, R.id.my_center_paihangbang);
		RankingListActivity ranking = TestApp.next(center);
		// The content holds one child per ranking tab that has been opened: 1 after gold, 2 after
		// switching to deals.
		ViewGroup content = (ViewGroup) ranking.findViewById(R.id.ranking_activity_content);
		TestApp.waitFor(() -> content.getChildCount() == 1);
		ListView gold = loadedList(ranking, R.id.ranking_list);
		// Each row reads rank, name and value, taken from allText.
		assertEquals("1|诚信二手车行|120|", allText(gold.getChildAt(0)));
		assertEquals("2|恒通汽车|60|", allText(gold.getChildAt(1)));

		TestApp.click(ranking, R.id.ranking_activity_top_radio2);
		TestApp.waitFor(() -> content.getChildCount() == 2);
		ListView deals = (ListView) content.getChildAt(1).findViewById(R.id.ranking_list);
		TestApp.waitFor(() -> deals.getChildCount() > 1);
		assertEquals("1|恒通汽车|50|", allText(deals.getChildAt(0)));
		// The gold list stays attached but is hidden once the deals tab is shown.
		assertFalse(gold.isShown());
		deals.performItemClick(null, 0, 0);
		CarBussDetailNewActivity dealer = TestApp.next(ranking);
		TestApp.waitFor(() -> "恒通汽车".equals(text(dealer, R.id.title_name)));

		// turned, both screens are built again, the rankings with their list
		ListView turned = loadedList(Robolectric.buildActivity(RankingListActivity.class).setup().recreate().get(), R.id.ranking_list);
		assertEquals("1|诚信二手车行|120|", allText(turned.getChildAt(0)));
		// The dealer screen is rebuilt from the intent it was opened with, so its title has to
		// come from that intent's data.
		CarBussDetailNewActivity turnedDealer = Robolectric.buildActivity(CarBussDetailNewActivity.class, dealer.getIntent()).setup().recreate().get();
		assertEquals("恒通汽车", text(turnedDealer, R.id.title_name));
	}

	/** Opens the register screen from login and picks the first market. */
	static RegisterActivity registerWithMarket(String name, String phone) throws Exception {
		LoginActivity login = TestApp.open(LoginActivity.class);
		TestApp.click(login, R.id.login_reg_textview);
		RegisterActivity register = TestApp.next(login);
		TestApp.click(register, R.id.layout_market);
		Intent request = shadowOf(register).getNextStartedActivity();
		// The market list is opened by hand from the register screen's request; in this mode its
		// city filter bar is hidden.
		CarMarketActivity markets = TestApp.open(CarMarketActivity.class, request);
		assertEquals(View.GONE, markets.findViewById(R.id.car_market_filter_view).getVisibility());
		// Row 0 is the first market, 北京花乡旧机动车交易市场, which the caller checks on the form.
		loadedList(markets, R.id.common_list_view).performItemClick(null, 0, 0);
		answer(register, request, markets);
		TestApp.type(register, R.id.name, name);
		TestApp.type(register, R.id.mobile_number, phone);
		// The password is always 654321; only name and phone vary.
		TestApp.type(register, R.id.pwd, "654321");
		return register;
	}

	/** The SMS code from the server and a market register the dealer, who lands signed in (chat too) on the home screen. */
	@Test
	public void registerWithTheSmsCodeAndAMarket() throws Exception {
		RegisterActivity register = registerWithMarket("恒信车行", "13900000009");
		assertEquals("北京花乡旧机动车交易市场", text(register, R.id.market));
		// The countdown shows only once the code request has been sent.
		TestApp.click(register, R.id.get_code);
		TestApp.waitFor(() -> register.findViewById(R.id.countdown).isShown());
		// The code is read from the system property named after the phone.
		TestApp.type(register, R.id.code, System.getProperty("juyouche.sms.13900000009"));
		TestApp.click(register, R.id.register_btn);
		// Registering finishes the register screen and starts home, which TestApp.next returns.
		TestApp.waitFor(register::isFinishing);

		MainActivity main = TestApp.next(register);
		SharedPrefs prefs = new SharedPrefs(main);
		JsonObject user = ApiServer.get().store.find("users", "phone", "13900000009");
		// marketid "1" is the first market picked in registerWithMarket, and the stored uid
		// becomes the logged-in user id.
		assertEquals("1", Store.str(user, "marketid"));
		assertEquals(Store.str(user, "uid"), prefs.getString("user_id", ""));
		assertTrue(prefs.getBoolean("app_login", false));
		TestApp.waitFor(() -> ChatHelper.loggedIn);
	}

	/** A wrong SMS code and a phone number already registered are refused. */
	@Test
	public void wrongCodeAndTakenPhoneAreRefused() throws Exception {
		RegisterActivity register = registerWithMarket("恒信车行", "13900000008");
		TestApp.click(register, R.id.get_code);
		TestApp.waitFor(() -> register.findViewById(R.id.countdown).isShown());
		// Appending a digit makes the code wrong.
		TestApp.type(register, R.id.code, System.getProperty("juyouche.sms.13900000008") + "1");
		TestApp.click(register, R.id.register_btn);
		toast("验证码错误");

		// The same form is resent with a phone that is already registered.
		TestApp.type(register, R.id.mobile_number, "13800000001");
		TestApp.click(register, R.id.register_btn);
		toast("该手机号已注册");
		assertFalse(register.isFinishing());
		// Neither attempt created a user; the @After method only removes 13900000009, so this
		// phone must never be stored.
		assertEquals(null, ApiServer.get().store.find("users", "phone", "13900000008"));
	}
}
