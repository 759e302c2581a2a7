package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.activity.BenDiGuoHuActivity;
import com.solteto.juyouche.activity.DaiBanLinPaiActivity;
import com.solteto.juyouche.activity.GuJiaActivity;
import com.solteto.juyouche.activity.GuJiaDetails;
import com.solteto.juyouche.activity.GuoHuShouYeActivity;
import com.solteto.juyouche.activity.JiuCheShangPaiActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.NianJianWeiTuoActivity;
import com.solteto.juyouche.activity.PingTaiServiceActivity;
import com.solteto.juyouche.activity.SmartToolsActivity;
import com.solteto.juyouche.activity.TuoCheActivity;
import com.solteto.juyouche.activity.ZhuanJiTiDangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Platform services, smart tools and the valuation over the SOAP service of the server replacement.
 */
@RunWith(AppTestRunner.class)
public class ServicesTest {

	@Test
	public void platformServicesOpenEachScreen() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_server_plate_layout);
		PingTaiServiceActivity services = TestApp.next(main);
		services.sendBroadcast(new Intent("android.chat.message.count").putExtra("msgCount", 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", text(services, R.id.unread_msg_number));

		TestApp.click(services, R.id.tuoche_go);
		closes(TestApp.next(services), TuoCheActivity.class);
		TestApp.click(services, R.id.guohu_go);
		GuoHuShouYeActivity guohu = TestApp.next(services);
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
		assertEquals("新车指导价\n12.59万元", text(details, R.id.gujia_details_price));
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", text(details, R.id.car_details_name));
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
		TestApp.click(details, R.id.gujia_buy_price);
		assertTrue(price(details, R.id.gujia_details_chekuanglianghao_price) > tradeIn);
		TestApp.click(details, R.id.gujia_collect_price);
		assertEquals(tradeIn, price(details, R.id.gujia_details_chekuanglianghao_price), 0);
	}

	@Test
	public void estimateNeedsCarAndCityAndShowsARefusal() throws Exception {
		GuJiaActivity gujia = TestApp.open(GuJiaActivity.class);
		TestApp.click(gujia, R.id.gujia_now);
		assertEquals("请选择车辆信息", ShadowToast.getTextOfLatestToast());
		pickCar(gujia);
		TestApp.click(gujia, R.id.gujia_now);
		assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());

		pickCity(gujia);
		pickDate(gujia, 2024);
		TestApp.type(gujia, R.id.car_mill, "80");
		TestApp.click(gujia, R.id.gujia_now);
		TestApp.waitFor(() -> "行驶里程超出估价范围".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(gujia).getNextStartedActivity());
	}

	/** Picks 大众, 朗逸 and its first style through the picker the form opens. */
	private static void pickCar(GuJiaActivity gujia) throws Exception {
		TestApp.click(gujia, R.id.car_info);
		Intent request = shadowOf(gujia).peekNextStartedActivity();
		Activity picker = TestApp.next(gujia);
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
		Intent cityRequest = shadowOf(provinces).peekNextStartedActivity();
		Activity cities = TestApp.next(provinces);
		pickRow(cities, R.id.filter_city_listview, 2, 1);
		returnResult(provinces, cityRequest, cities);
		returnResult(gujia, request, provinces);
	}

	private static void pickDate(GuJiaActivity gujia, int year) {
		TestApp.click(gujia, R.id.car_time);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(year, 0, 15);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
		TestApp.waitFor(() -> text(details, R.id.gujia_details_chekuangjiaocha_price).endsWith("万元"));
		return details;
	}

	/** Waits for the list to show its rows, then taps one. */
	private static void pickRow(Activity screen, int list, int rows, int row) throws Exception {
		ListView view = (ListView) screen.findViewById(list);
		TestApp.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
		view.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void returnResult(Activity caller, Intent request, Activity picked) {
		assertTrue(picked.isFinishing());
		shadowOf(caller).receiveResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
	}

	private static void closes(Activity screen, Class<?> type) {
		assertEquals(type, screen.getClass());
		TestApp.click(screen, R.id.title_back);
		assertTrue(screen.isFinishing());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static double price(Activity screen, int id) {
		return Double.parseDouble(text(screen, id).replace("万元", ""));
	}
}
