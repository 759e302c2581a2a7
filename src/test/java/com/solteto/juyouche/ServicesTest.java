/*
 * Covers the platform services menu, the smart tools, the car valuation screens and the 车鉴定 report
 * purchase against the ApiServer store. Payments change wallets and add orders, so the users and
 * cjdorders lists are deep-copied before each test and put back after it. cashier walks from login
 * through the services menu and the VIN query to the cashier screen. pay, pickCar, pickCity,
 * pickDate and estimate drive the forms, and returnResult hands each finished picker's result back
 * to the screen that started it.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solteto.juyouche.activity.BenDiGuoHuActivity;
import com.solteto.juyouche.activity.DaiBanLinPaiActivity;
import com.solteto.juyouche.activity.GuJiaActivity;
import com.solteto.juyouche.activity.GuJiaDetails;
import com.solteto.juyouche.activity.GuoHuShouYeActivity;
import com.solteto.juyouche.activity.JiuCheShangPaiActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.NianJianWeiTuoActivity;
import com.solteto.juyouche.activity.PingTaiServiceActivity;
import com.solteto.juyouche.activity.SmartToolsActivity;
import com.solteto.juyouche.activity.TuoCheActivity;
import com.solteto.juyouche.activity.ZhuanJiTiDangActivity;
import com.solteto.juyouche.chejianding.CheJianDingActivity;
import com.solteto.juyouche.chejianding.CheJianDingMyReport;
import com.solteto.juyouche.chejianding.CheJianDingPinPaiActivity;
import com.solteto.juyouche.chejianding.CheJianDingReportDetails;
import com.solteto.juyouche.chejianding.CheJianDingShouYinTai;
import com.solteto.juyouche.chejianding.CheJianDingVin;
import com.solteto.juyouche.chejianding.CheJianDingYangLi;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Platform services, smart tools, the valuation over the SOAP service of the server replacement,
 * and the vehicle history reports (车鉴定).
 */
@RunWith(AppTestRunner.class)
public class ServicesTest {

	/**
	 * Copies of the two store lists that payments change, taken before each test.
	 */
	private JsonArray users;
	private JsonArray orders;

	@Before
	public void keepData() throws Exception {
		users = ApiServer.get().store.list("users").deepCopy();
		orders = ApiServer.get().store.list("cjdorders").deepCopy();
	}

	/** Wallets and report orders changed by a test go back to the data file's. */
	@After
	public void restoreData() throws Exception {
		TestApp.restore("users", users);
		TestApp.restore("cjdorders", orders);
	}

	@Test
	public void platformServicesOpenEachScreen() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_server_plate_layout);
		PingTaiServiceActivity services = TestApp.next(main);
		// A broadcast with the chat message-count action updates the unread badge; the main looper
		// is idled so the receiver runs before the check.
		services.sendBroadcast(new Intent("android.chat.message.count").putExtra("msgCount", 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", text(services, R.id.unread_msg_number));

		TestApp.click(services, R.id.tuoche_go);
		// closes checks the screen's type, taps its title back button and expects it to finish.
		closes(TestApp.next(services), TuoCheActivity.class);
		TestApp.click(services, R.id.guohu_go);
		GuoHuShouYeActivity guohu = TestApp.next(services);
		// Parallel arrays: tile i must open screens[i].
		int[] tiles = {R.id.bendiguohu, R.id.jiucheshangpai, R.id.nianjianweituo, R.id.zhuanjitidang, R.id.daibanlinpai};
		Class<?>[] screens = {BenDiGuoHuActivity.class, JiuCheShangPaiActivity.class, NianJianWeiTuoActivity.class,
				ZhuanJiTiDangActivity.class, DaiBanLinPaiActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			TestApp.click(guohu, tiles[i]);
			closes(TestApp.next(guohu), screens[i]);
		}
		closes(guohu, GuoHuShouYeActivity.class);
		TestApp.click(services, R.id.gujia_go);
		assertEquals(GuJiaActivity.class, TestApp.next(services).getClass());

		TestApp.click(main, R.id.main_tools_layout);
		SmartToolsActivity tools = TestApp.next(main);
		TestApp.click(tools, R.id.smart_tool_car_price_layout);
		assertEquals(GuJiaActivity.class, TestApp.next(tools).getClass());
		TestApp.click(tools, R.id.smart_tool_chejianding_layout);
		// The report tool needs a signed-in user, so here, unlike the valuation, it opens login.
		assertEquals(LoginActivity.class, TestApp.next(tools).getClass());
	}

	@Test
	public void vinQueryOpensTheCashierAtTheReportsPrice() throws Exception {
		CheJianDingShouYinTai cashier = cashier("13800000001", "LSVAM4187C2184836");
		// The amount shows 30.00 by default; choosing coins switches the same field to 50 coins.
		assertEquals("金额：30.00元", text(cashier, R.id.shouyintai_jine));
		TestApp.click(cashier, R.id.shouyintai_jinbi_layout);
		assertEquals("金币：50个", text(cashier, R.id.shouyintai_jine));
	}

	@Test
	public void coinsPayForTheReportThatMyReportsOpens() throws Exception {
		// The VIN is entered in lower case but listed in upper case below, so the query has to
		// accept either case.
		CheJianDingShouYinTai cashier = cashier("13800000001", "lsvam4187c2184836");
		pay(cashier, R.id.shouyintai_jinbi_layout, "订单生成成功");
		assertEquals("70", Store.str(ApiServer.get().store.find("users", "uid", "1001"), "goldnum"));

		CheJianDingActivity menu = TestApp.open(CheJianDingActivity.class);
		TestApp.click(menu, R.id.chejianding_wodebaogao);
		CheJianDingMyReport reports = TestApp.next(menu);
		ListView list = (ListView) reports.findViewById(R.id.chejianding_my_report_list);
		// My reports loads asynchronously and should list only this order.
		TestApp.waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("LSVAM4187C2184836", text(row, R.id.report_vin));
		assertEquals("报告生成成功", text(row, R.id.status));
		list.performItemClick(row, 0, 0);
		CheJianDingReportDetails details = TestApp.next(reports);
		// page fetches the URL that the web view last loaded and checks its content, since the
		// shadow only records the URL.
		assertTrue(page(details, R.id.webview).contains("事故维修"));
	}

	@Test
	public void balancePaysAndTheWalletShowsWhatIsLeft() throws Exception {
		CheJianDingShouYinTai cashier = cashier("13800000001", "LVVSQ34C91X748265");
		pay(cashier, R.id.shouyintai_yue_layout, "订单生成成功");
		assertEquals("470.00", Store.str(ApiServer.get().store.find("users", "uid", "1001"), "balance"));
		// The balance is kept as a two-decimal string, and the cashier also stores it in its
		// preferences under user_jine.
		assertEquals("470.00", cashier.myShare.getString("user_jine", ""));
	}

	@Test
	public void vinPageOpensTheSample() throws Exception {
		CheJianDingVin query = TestApp.open(CheJianDingVin.class);
		TestApp.click(query, R.id.sample_layout);
		CheJianDingYangLi sample = TestApp.next(query);
		assertTrue(page(sample, R.id.yangli).contains("LSVAM4187C2184836"));
	}

	@Test
	public void vinPageListsTheSupportedBrands() throws Exception {
		CheJianDingVin query = TestApp.open(CheJianDingVin.class);
		TestApp.click(query, R.id.brand_layout);
		CheJianDingPinPaiActivity brands = TestApp.next(query);
		ListView list = (ListView) brands.findViewById(R.id.chejiandingpinpai);
		// The adapter appears only once the brands have loaded, so the check covers both null and
		// the count.
		TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		assertEquals("丰田", text(list.getAdapter().getView(1, null, list), R.id.brand_name));
	}

	@Test
	public void vinOfTheWrongLengthIsRefused() throws Exception {
		TestApp.login("13800000001", "123456");
		CheJianDingVin query = TestApp.open(CheJianDingVin.class);
		// Sixteen characters, one short of a VIN; the plate number field stays visible and submit
		// answers with a toast.
		TestApp.type(query, R.id.vin, "LVGBE40K58G12345");
		assertEquals(View.VISIBLE, query.findViewById(R.id.plate_number).getVisibility());
		TestApp.click(query, R.id.submit_vin);
		toast("请输入正确的17位VIN码");
		// A dialog has been shown, but not one with the confirm button, so no purchase was
		// offered.
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
	}

	@Test
	public void tooFewCoinsAndUnpaidSdkPaymentsLeaveTheOrderUnpaid() throws Exception {
		CheJianDingShouYinTai cashier = cashier("13800000002", "LVVSQ34C91X748265");
		// Three failed payments in a row: user 1002 keeps 20 coins and the order stays unpaid.
		pay(cashier, R.id.shouyintai_jinbi_layout, "金币不足");
		pay(cashier, R.id.shouyintai_zhifubao_layout, "支付失败");
		pay(cashier, R.id.shouyintai_yinlian_layout, "您已取消了本地订单的支付");
		assertEquals("20", Store.str(ApiServer.get().store.find("users", "uid", "1002"), "goldnum"));
		assertFalse(ApiServer.get().store.find("cjdorders", "uid", "1002").get("paid").getAsBoolean());
	}

	/** Logs the user in, opens 车鉴定 from the platform services, queries the VIN and buys its report. */
	private static CheJianDingShouYinTai cashier(String phone, String vin) throws Exception {
		TestApp.login(phone, "123456");
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_server_plate_layout);
		PingTaiServiceActivity services = TestApp.next(main);
		TestApp.click(services, R.id.chejian_go);
		CheJianDingActivity menu = TestApp.next(services);
		TestApp.click(menu, R.id.chejianding_chaxun);
		CheJianDingVin query = TestApp.next(menu);
		TestApp.type(query, R.id.vin, vin);
		TestApp.click(query, R.id.submit_vin);
		// Only a dialog with the confirm button counts; after the click, 300 ms of looper time let
		// the delayed callback start the cashier.
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		return TestApp.next(query);
	}

	/** Picks the pay option, pays and waits for the toast. */
	private static void pay(CheJianDingShouYinTai cashier, int option, String toast) throws Exception {
		TestApp.click(cashier, option);
		TestApp.click(cashier, R.id.shouyintai_zhifu);
		toast(toast);
	}

	/** The page that the screen's web view loads, fetched from the server replacement. */
	private static String page(Activity screen, int id) throws Exception {
		String url = shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
		// The page is decoded as UTF-8 so that its Chinese text can be searched.
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void picksMakeModelAndStyleFromTheService() throws Exception {
		GuJiaActivity gujia = TestApp.open(GuJiaActivity.class);
		pickCar(gujia);
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", text(gujia, R.id.car_info));
	}

	@Test
	public void picksProvinceThenCity() throws Exception {
		GuJiaActivity gujia = TestApp.open(GuJiaActivity.class);
		pickCity(gujia);
		assertEquals("广东省 深圳市", text(gujia, R.id.car_address));
	}

	@Test
	public void estimatedPricesFallWithAgeAndMileage() throws Exception {
		GuJiaDetails details = estimate(2024, "2");
		// The guide price shows in units of 万元, on a second line after its label.
		assertEquals("新车指导价\n12.59万元", text(details, R.id.gujia_details_price));
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", text(details, R.id.car_details_name));
		// The three condition grades must rank good over normal over poor, and the good price must
		// fall both for an earlier registration year and for a mileage of 10 against 2.
		double good = price(details, R.id.gujia_details_chekuanglianghao_price);
		assertTrue(good > price(details, R.id.gujia_details_zhengchangsunhao_price));
		assertTrue(price(details, R.id.gujia_details_zhengchangsunhao_price) > price(details, R.id.gujia_details_chekuangjiaocha_price));
		assertTrue(price(estimate(2020, "2"), R.id.gujia_details_chekuanglianghao_price) < good);
		assertTrue(price(estimate(2024, "10"), R.id.gujia_details_chekuanglianghao_price) < good);
	}

	@Test
	public void priceTabsSwitchBetweenTradeInAndRetail() throws Exception {
		GuJiaDetails details = estimate(2024, "2");
		double tradeIn = price(details, R.id.gujia_details_chekuanglianghao_price);
		// The buy tab must raise the good-condition price above the trade-in figure, and switching
		// back must restore it exactly, with a delta of 0.
		TestApp.click(details, R.id.gujia_buy_price);
		assertTrue(price(details, R.id.gujia_details_chekuanglianghao_price) > tradeIn);
		TestApp.click(details, R.id.gujia_collect_price);
		assertEquals(tradeIn, price(details, R.id.gujia_details_chekuanglianghao_price), 0);
	}

	@Test
	public void estimateNeedsCarAndCityAndShowsARefusal() throws Exception {
		GuJiaActivity gujia = TestApp.open(GuJiaActivity.class);
		TestApp.click(gujia, R.id.gujia_now);
		// The car is checked before the city, each check with its own toast.
		assertEquals("请选择车辆信息", ShadowToast.getTextOfLatestToast());
		pickCar(gujia);
		TestApp.click(gujia, R.id.gujia_now);
		assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());

		pickCity(gujia);
		pickDate(gujia, 2024);
		// A mileage of 80 is out of the valuation's range, so the refusal shows as a toast and no
		// result screen starts.
		TestApp.type(gujia, R.id.car_mill, "80");
		TestApp.click(gujia, R.id.gujia_now);
		TestApp.waitFor(() -> "行驶里程超出估价范围".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(gujia).getNextStartedActivity());
	}

	/** Picks 大众, 朗逸 and its first style through the picker the form opens. */
	private static void pickCar(GuJiaActivity gujia) throws Exception {
		TestApp.click(gujia, R.id.car_info);
		// The request is peeked before next consumes it, so the picker's result can later be
		// delivered against it.
		Intent request = shadowOf(gujia).peekNextStartedActivity();
		Activity picker = TestApp.next(gujia);
		// Each pickRow waits for the expected row count, here 3 brands, then 2 categories and 2
		// styles, and chooses rows 1, 0 and 0.
		pickRow(picker, R.id.brand_page_brand_listview, 3, 1);
		pickRow(picker, R.id.brand_page_category_listview, 2, 0);
		pickRow(picker, R.id.brand_page_model_listview, 2, 0);
		returnResult(gujia, request, picker);
	}

	/** Picks 广东省, then 深圳市. */
	private static void pickCity(GuJiaActivity gujia) throws Exception {
		TestApp.click(gujia, R.id.car_address);
		Intent request = shadowOf(gujia).peekNextStartedActivity();
		Activity provinces = TestApp.next(gujia);
		pickRow(provinces, R.id.filter_province_listview, 3, 2);
		// The province picker starts the city picker itself, so the city result goes to the
		// province screen first, and that screen then finishes with the answer for the form.
		Intent cityRequest = shadowOf(provinces).peekNextStartedActivity();
		Activity cities = TestApp.next(provinces);
		pickRow(cities, R.id.filter_city_listview, 2, 1);
		returnResult(provinces, cityRequest, cities);
		returnResult(gujia, request, provinces);
	}

	private static void pickDate(GuJiaActivity gujia, int year) {
		TestApp.click(gujia, R.id.car_time);
		// DatePicker months start at 0, so 0 is January, and the day is fixed at 15.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(year, 0, 15);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's listener write the date before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Estimates 大众 朗逸 in 深圳 first registered in January of the year, and opens the result. */
	private static GuJiaDetails estimate(int year, String mileage) throws Exception {
		GuJiaActivity gujia = TestApp.open(GuJiaActivity.class);
		pickCar(gujia);
		pickCity(gujia);
		pickDate(gujia, year);
		TestApp.type(gujia, R.id.car_mill, mileage);
		TestApp.click(gujia, R.id.gujia_now);
		TestApp.waitFor(() -> shadowOf(gujia).peekNextStartedActivity() != null);
		GuJiaDetails details = TestApp.next(gujia);
		// Waits until the poor-condition price ends with its 万元 unit, meaning the estimate is on
		// screen.
		TestApp.waitFor(() -> text(details, R.id.gujia_details_chekuangjiaocha_price).endsWith("万元"));
		return details;
	}

	/** Waits for the list to show its rows, then taps one. */
	private static void pickRow(Activity screen, int list, int rows, int row) throws Exception {
		ListView view = (ListView) screen.findViewById(list);
		TestApp.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
		// A null view is enough to fire the list's item click; idling lets the picker act on it
		// before the caller checks it.
		view.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void returnResult(Activity caller, Intent request, Activity picked) {
		// The picked screen must already be finishing; its result code and intent are handed to
		// the caller as the answer to the request.
		assertTrue(picked.isFinishing());
		shadowOf(caller).receiveResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
	}

	private static void closes(Activity screen, Class<?> type) {
		assertEquals(type, screen.getClass());
		TestApp.click(screen, R.id.title_back);
		assertTrue(screen.isFinishing());
	}

	private static String text(Activity screen, int id) {
		// Searches from the decor view, so ids anywhere in the window are found.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static double price(Activity screen, int id) {
		// Strips the 万元 unit and parses the rest, so "9.80万元" gives 9.8.
		return Double.parseDouble(text(screen, id).replace("万元", ""));
	}
}
