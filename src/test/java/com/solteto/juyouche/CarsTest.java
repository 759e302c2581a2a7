/*
 * Exercises the car screens under Robolectric against ApiServer's store: opening details from the
 * home list, collecting, comparing, sharing, the dealer page, managing one's own cars and reading
 * a news article. keepCars copies the cars list before each test and restoreCars puts it back
 * after, so status changes and deletions stay inside one test. The static helpers open details and
 * wait for them to load, wait for lists to get data rows, read the car on a row past any header,
 * and gather the text of a view tree; the other test classes can reuse them too.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.text;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solteto.juyouche.activity.CarBussDetailNewActivity;
import com.solteto.juyouche.activity.CarDetailsActivity;
import com.solteto.juyouche.activity.DragImageActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.MyCenterActivity;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

/**
 * Cars: details from the home list, collect, compare, share, the dealer page, my cars and my
 * collection, news articles.
 */
@RunWith(AppTestRunner.class)
public class CarsTest {

	private JsonArray cars;

	@Before
	public void keepCars() throws Exception {
		// A deep copy keeps the saved list apart from the car objects that tests change in the
		// store.
		cars = ApiServer.get().store.list("cars").deepCopy();
	}

	/** Status changes and deletes go back to the data file's cars. */
	@After
	public void restoreCars() throws Exception {
		TestApp.restore("cars", cars);
	}

	static String started(Activity screen) {
		// Pops the next started intent, so a second call looks at the activity started after it.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	static CarDetailsActivity details(Intent intent) throws Exception {
		CarDetailsActivity car = TestApp.open(CarDetailsActivity.class, intent);
		// A non-empty name shows that the car's details have arrived from the server.
		TestApp.waitFor(() -> text(car, R.id.car_details_name).length() > 0);
		return car;
	}

	/** The car on the list's row (after any header). */
	static String carAt(ListView list, int row) {
		// Item positions include header views, so with one header, row 0 is read at position 1.
		return ((CarListBean) list.getItemAtPosition(row + list.getHeaderViewsCount())).getCarname();
	}

	static ListView loadedList(Activity screen, int id) throws Exception {
		ListView list = (ListView) screen.findViewById(id);
		// The wait ends once the list has at least one data row besides its headers and footers.
		TestApp.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		return list;
	}

	static String allText(View view) {
		// Depth-first walk that adds each TextView's text followed by "|"; a row holding TextViews
		// "A" and "B" gives "A|B|".
		StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(allText(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}

	@Test
	public void homeListRowOpensTheCarAndItsPhotos() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		ListView list = loadedList(main, R.id.main_car_list);
		list.performItemClick(null, 0, 0);
		CarDetailsActivity car = TestApp.next(main);
		TestApp.waitFor(() -> "大众 朗逸 2018款 1.6L 自动舒适版".equals(text(car, R.id.car_details_name)));
		assertEquals("7.8万", text(car, R.id.car_details_combition_price));
		assertEquals("黑色", text(car, R.id.car_details_color));
		assertEquals("北京市 北京市 朝阳区", text(car, R.id.car_details_address));
		// The gallery thumbnails are added after loading, so the second one is waited for before
		// it is clicked.
		TestApp.waitFor(() -> car.findViewById(R.id.car_details_gallery_item_two) != null);
		TestApp.click(car, R.id.car_details_gallery_item_two);
		Intent photos = shadowOf(car).getNextStartedActivity();
		assertEquals(DragImageActivity.class.getName(), photos.getComponent().getClassName());
		// The photo screen gets all six image URLs, and pos is the index of the tapped thumbnail,
		// 1 for the second.
		assertEquals(6, photos.getStringArrayListExtra("imgUrls").size());
		assertEquals(1, photos.getIntExtra("pos", -1));
	}

	@Test
	public void collectedCarIsInMyCollectionUntilUncollected() throws Exception {
		TestApp.login("13800000001", "123456");
		CarDetailsActivity car = details(new Intent().putExtra("carId", "6"));
		TestApp.click(car, R.id.car_details_bom_collect_layout);
		toast("收藏成功");
		assertEquals("已收藏", text(car, R.id.car_details_bom_collect_tv));

		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.click(center, R.id.my_center_collect);
		Activity collection = TestApp.next(center);
		ListView list = loadedList(collection, R.id.id_car_source_list);
		assertEquals("日产 轩逸 2019款 1.6XV CVT", carAt(list, 0));
		list.performItemClick(null, 0, 0);
		// The details that the collection row asked for are opened from the intent it started.
		CarDetailsActivity collected = details(shadowOf(collection).getNextStartedActivity());
		assertEquals(View.VISIBLE, collected.findViewById(R.id.car_details_bom_layout).getVisibility());

		TestApp.click(collected, R.id.car_details_bom_collect_layout);
		toast("已取消收藏");
		// Uncollecting removes the user's only record from the server's collects.
		assertTrue(ApiServer.get().store.where("collects", "uid", "1001").isEmpty());
		TestApp.click(center, R.id.my_center_collect);
		Activity emptied = TestApp.next(center);
		TestApp.waitFor(() -> emptied.findViewById(R.id.id_no_data_image).getVisibility() == View.VISIBLE);
		ListView emptyList = (ListView) emptied.findViewById(R.id.id_car_source_list);
		// A count equal to headers plus footers means no data rows are left.
		assertEquals(emptyList.getHeaderViewsCount() + emptyList.getFooterViewsCount(), emptyList.getCount());
	}

	@Test
	public void collectingLoggedOutLeadsToLoginAndAnUnknownCarIsRefused() throws Exception {
		CarDetailsActivity car = details(new Intent().putExtra("carId", "1"));
		TestApp.click(car, R.id.car_details_bom_collect_layout);
		assertEquals(LoginActivity.class.getName(), started(car));

		// Opening carId 999, which has no car, must show a toast and keep the details hidden.
		CarDetailsActivity missing = TestApp.open(CarDetailsActivity.class, new Intent().putExtra("carId", "999"));
		toast("该车辆不存在或已删除");
		assertEquals(View.INVISIBLE, missing.findViewById(R.id.car_details_scroll).getVisibility());
		TestApp.click(missing, R.id.car_details_bom_share_layout);
		TestApp.click(missing, R.id.car_details_bom_collect_layout);
		// With no car loaded, neither share nor collect starts any screen.
		assertNull(shadowOf(missing).getNextStartedActivity());
	}

	@Test
	public void twoAddedCarsAreComparedInATable() throws Exception {
		// The first car is built with a controller so it can be stopped before the second opens,
		// as when the user leaves it.
		ActivityController<CarDetailsActivity> first = Robolectric.buildActivity(CarDetailsActivity.class,
				new Intent().putExtra("carId", "1")).setup();
		TestApp.waitFor(() -> text(first.get(), R.id.car_details_name).length() > 0);
		TestApp.click(first.get(), R.id.car_details_bom_add_compare_layout);
		first.pause().stop();
		CarDetailsActivity second = details(new Intent().putExtra("carId", "2"));
		TestApp.click(second, R.id.car_details_bom_add_compare_layout);
		// The compare count covers both cars, so the first add was kept while the screen was gone.
		assertEquals("2", text(second, R.id.car_details_bom_compare_num_tv));
		TestApp.click(second, R.id.car_details_bom_to_compare_layout);
		Activity compare = TestApp.next(second);
		ListView list = loadedList(compare, R.id.compare_list);
		// Both rows are selected before comparing, so the table has two columns.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0);
		TestApp.click(compare, R.id.compare_btn);
		Activity table = TestApp.next(compare);
		TestApp.waitFor(() -> allText(table.findViewById(R.id.header_row)).contains("丰田 卡罗拉"));
		assertTrue(allText(table.findViewById(R.id.header_row)).contains("大众 朗逸"));
		assertTrue(allText(table.findViewById(R.id.body_linear)).contains("9.6"));
	}

	@Test
	public void compareListStopsAtTenCars() throws Exception {
		// Ten IDs are already stored, so adding carId 1 as an eleventh must be refused and the
		// count must stay 10.
		new SharedPrefs(RuntimeEnvironment.getApplication()).put("compare_car_ids", "11,12,13,14,15,16,17,18,19,20");
		CarDetailsActivity car = details(new Intent().putExtra("carId", "1"));
		TestApp.click(car, R.id.car_details_bom_add_compare_layout);
		toast("最多只能添加10辆对比车辆哦！");
		assertEquals("10", text(car, R.id.car_details_bom_compare_num_tv));
	}

	@Test
	public void carIsShared() throws Exception {
		CarDetailsActivity car = details(new Intent().putExtra("carId", "1"));
		TestApp.click(car, R.id.car_details_bom_share_layout);
		toast("分享成功");
	}

	@Test
	public void dealerPageListsItsCarsSortedBySeries() throws Exception {
		CarDetailsActivity car = details(new Intent().putExtra("carId", "1").putExtra("filter", true));
		assertEquals("诚信二手车行", text(car, R.id.car_details_bottom_buss_name));
		TestApp.click(car, R.id.car_details_buss_layout);
		CarBussDetailNewActivity dealer = TestApp.next(car);
		TestApp.waitFor(() -> "诚信二手车行".equals(text(dealer, R.id.title_name)));
		ListView list = loadedList(dealer, R.id.listView);
		// The dealer's header counts the four cars it has on sale.
		assertEquals("在售 4 辆", text(dealer, R.id.nowsale));
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", carAt(list, 0));

		// Sorting by series reloads the list; the Audi moves to the top and only the series label
		// takes the highlight colour.
		TestApp.click(dealer, R.id.sort_series_lly);
		ListView sorted = loadedList(dealer, R.id.listView);
		assertEquals("奥迪 A4L 2015款 35TFSI 自动标准型", carAt(sorted, 0));
		int highlight = dealer.getResources().getColor(R.color.router_text_title_hight);
		assertEquals(highlight, ((TextView) dealer.findViewById(R.id.series_sort_txt)).getCurrentTextColor());
		assertFalse(highlight == ((TextView) dealer.findViewById(R.id.brand_sort_txt)).getCurrentTextColor());
		sorted.performItemClick(null, 1, 0);
		assertEquals(CarDetailsActivity.class.getName(), started(dealer));
	}

	@Test
	public void myCarIsMarkedSoldThenDeleted() throws Exception {
		TestApp.login("13800000001", "123456");
		MyCenterActivity center = TestApp.open(MyCenterActivity.class);
		TestApp.click(center, R.id.my_center_mager_cars);
		Activity mine = TestApp.next(center);
		ListView list = loadedList(mine, R.id.id_car_source_list);
		// The user's four cars, not counting the footer.
		assertEquals(4, list.getCount() - list.getFooterViewsCount());
		list.performItemClick(null, 0, 0);
		Activity modify = TestApp.next(mine);
		TestApp.waitFor(() -> text(modify, R.id.car_modify_name).length() > 0);
		TestApp.click(modify, R.id.car_modify_status);
		toast("已标记为已售");
		// Status "2" is what the store holds once the car is marked sold.
		assertEquals("2", Store.str(ApiServer.get().store.find("cars", "carid", "1"), "status"));

		TestApp.click(modify, R.id.title_right_tv);
		// Deleting asks for confirmation first; the delete happens once it is confirmed.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
		toast("删除成功");
		// find returns null once the car is gone from the store.
		assertNull(ApiServer.get().store.find("cars", "carid", "1"));
	}

	@Test
	public void newsRowOpensTheArticle() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_news_center_layout);
		Activity news = TestApp.next(main);
		loadedList(news, R.id.news_center_list).performItemClick(null, 0, 0);
		Activity article = TestApp.next(news);
		assertEquals("二手车行情周报：SUV 价格回暖", text(article, R.id.title_name));
		// The WebView's URL is fetched directly, and the "\\A" delimiter makes Scanner return the
		// whole page as one token.
		String url = shadowOf((WebView) article.findViewById(R.id.car_web_view)).getLastLoadedUrl();
		try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
			assertTrue(page.useDelimiter("\\A").next().contains("紧凑型 SUV 涨幅最为明显"));
		}
	}
}
