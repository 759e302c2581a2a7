/*
 * Robolectric tests that drive the car search from the home screen through the search box, the
 * filter page with its pickers, and the result tabs. Screens are opened and followed with
 * TestApp.open and TestApp.next, and every check on loaded data first polls with TestApp.waitFor.
 * filterPage holds back until the brand data and the saved city file are ready. choose feeds a
 * picker's result back into its screen by hand, and shown and names read the visible result tab's
 * list only once it holds the expected number of rows.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.solteto.juyouche.TestApp.text;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.solteto.juyouche.activity.CarDetailsActivity;
import com.solteto.juyouche.activity.FilterCarParameActivity;
import com.solteto.juyouche.activity.FilterCarTopActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.bean.DBBrandBean;
import com.solteto.juyouche.bean.DBCategoryBean;
import com.solteto.juyouche.bean.DBModelBean;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finding cars from the home screen: keyword search, the filter page with its pickers, the sorted
 * and paged results, the recommended cars.
 */
@RunWith(AppTestRunner.class)
public class FindCarsTest {

	@Test
	public void keywordSearchFromHomeShowsTheMatchingCarsAndKeepsTheKeywordOnce() throws Exception {
		// Home's title search field opens the search screen, which TestApp.next takes as the next
		// started activity.
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_title_filter_tv);
		Activity search = TestApp.next(main);
		// The same keyword is submitted twice so that the history check at the end can prove a
		// repeated keyword is stored only once.
		for (int i = 0; i < 2; i++) {
			TestApp.type(search, R.id.search_car_top_input, "宝马");
			TestApp.click(search, R.id.search_car_top_button);
		}
		Activity result = TestApp.next(search);
		// names waits until the visible tab holds exactly two cars, not counting footers, before
		// reading them.
		assertEquals(Arrays.asList("宝马 X5 2020款 xDrive40i 尊享型 M运动套装", "宝马 3系 2017款 320Li 时尚型"), names(result, 2));
		// Tapping row 0 must start the details screen with that car's id "7" and the filter flag
		// set to true.
		shown(result, 2).performItemClick(null, 0, 0);
		Intent details = shadowOf(result).getNextStartedActivity();
		assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("7", details.getStringExtra("carId"));
		assertTrue(details.getBooleanExtra("filter", false));
		// The history drop-down offers the keyword once.
		TestApp.click(search, R.id.search_car_top_input);
		AutoCompleteTextView input = (AutoCompleteTextView) search.findViewById(R.id.search_car_top_input);
		assertEquals(1, input.getAdapter().getCount());
	}

	@Test
	public void filterPageByBrandAndPrice() throws Exception {
		// filterPage returns only after the brand import has finished, so the refused update below
		// is tested against a filled brand table.
		Activity filter = filterPage();
		// An update whose 奥迪 comes without a logo is refused whole, and the brands stay.
		List<DBBrandBean> update = JsonUtils.parseList(new JSONArray("[{\"code\":1,\"name\":\"奥迪\",\"logo\":null}]"), DBBrandBean.class);
		// importFilterData returns false for the list with a null logo; the 21 rows that choose
		// expects next show the earlier brands survived.
		assertFalse(FilterDataManager.getInstance(filter).importFilterData(new ArrayList<DBBrandBean>(update),
				new ArrayList<DBCategoryBean>(), new ArrayList<DBModelBean>()));
		// 全部品牌 and the 20 brands, 奥迪 first; 全部车系 (all of 奥迪) and its 3 series.
		choose(filter, R.id.car_filter_brand_title_ly, R.id.brand_page_brand_listview, 21, 1,
				R.id.brand_page_category_listview, 4, 0);
		assertEquals("奥迪", text(filter, R.id.car_filter_brand_close_title));
		// With 10 ticks the left thumb moves from tick 0 to 4 and the right from tick 9 to 6.
		drag(filter, R.id.car_filter_range_price, 4, 6, 10); // 10 to 20 万
		TestApp.click(filter, R.id.car_search_top_button);
		assertEquals(Arrays.asList("奥迪 A4L 2015款 35TFSI 自动标准型"), names(TestApp.next(filter), 1));
	}

	@Test
	public void filterPageBySellerPlaceTypeAndColour() throws Exception {
		Activity filter = filterPage();
		// Limits the search to dealers; the private seller's car is then left out of the results
		// below.
		TestApp.click(filter, R.id.car_approve_rb_biz);
		// 不限 first on each list: 上海市, its one city, then 闵行区 of its 3 counties.
		choose(filter, R.id.car_filter_address_title_ly, R.id.list_province, 4, 2, R.id.list_city, 2, 1,
				R.id.list_county, 4, 2);
		assertEquals("上海市 上海市 闵行区", text(filter, R.id.car_filter_address_close_title));
		// Car type and colour share one params picker; the row counts 7 and 11 tell which option
		// set has loaded before the tap.
		choose(filter, R.id.car_filter_cartype_title_ly, R.id.filter_car_params_list, 7, 1);
		choose(filter, R.id.car_filter_colour_title_ly, R.id.filter_car_params_list, 11, 0);
		assertEquals("轿车", text(filter, R.id.car_filter_cartype_close_title));
		assertEquals("黑色", text(filter, R.id.car_filter_colour_close_title));
		TestApp.click(filter, R.id.car_search_top_button);
		// The dealers' black saloons there; 别克 GL8 is an MPV, 张先生 sells privately.
		assertEquals(Arrays.asList("日产 轩逸 2019款 1.6XV CVT", "宝马 3系 2017款 320Li 时尚型"), names(TestApp.next(filter), 2));
		// The car-age picker lists its seven ages.
		Activity ages = TestApp.open(FilterCarParameActivity.class, new Intent().putExtra("parameType", 0));
		assertEquals(7, ((ListView) ages.findViewById(R.id.filter_car_params_list)).getCount());
	}

	@Test
	public void resultsLoadTheNextPageAndSortByPriceAscending() throws Exception {
		// With no filter chosen the search returns every car, so the first page fills to 10 rows.
		Activity filter = filterPage();
		TestApp.click(filter, R.id.car_search_top_button);
		Activity result = TestApp.next(filter);
		ListView list = shown(result, 10);
		// Selecting the last row scrolls it into view; waitFor holds until layout has made it
		// visible, because loading depends on the last visible position.
		list.setSelection(list.getCount() - 1);
		TestApp.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		((ListView.OnScrollListener) list).onScrollStateChanged(list, ListView.OnScrollListener.SCROLL_STATE_IDLE);
		// 16 rows means the first 10 plus 6 from the second page.
		shown(result, 16);
		// The sort tab reloads from the first page, so the list is expected back at 10 rows, with
		// the cheapest two cars first.
		TestApp.click(result, R.id.filter_car_result_sort_1_text);
		assertEquals(Arrays.asList("比亚迪 秦 2019款 1.5L 手动舒适型", "吉利 帝豪 2020款 1.5L 手动向上互联型"),
				names(result, 10).subList(0, 2));
	}

	@Test
	public void recommendedCarsFromHomeWithTheFooterBadge() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		// The recommended section is visible only once its cars have loaded, so tapping "more"
		// before then would race the request.
		TestApp.waitFor(() -> main.findViewById(R.id.bottom_content).getVisibility() == View.VISIBLE);
		TestApp.click(main, R.id.main_car_more);
		Activity result = TestApp.next(main);
		assertEquals("推荐车源", text(result, R.id.title_name_text));
		assertEquals(Arrays.asList("大众 朗逸 2018款 1.6L 自动舒适版", "丰田 卡罗拉 2019款 1.2T 精英版", "宝马 3系 2017款 320Li 时尚型"),
				names(result, 3));
		// The badge listens for this broadcast action; idling the main looper delivers it before
		// the text is read.
		result.sendBroadcast(new Intent("android.chat.message.count").putExtra("msgCount", 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", text(result, R.id.footer_bar_message_red_point_tv));
		// No user is logged in, so the message tab sends the user to login.
		TestApp.click(result, R.id.footer_bar_message_layout);
		assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyKeywordIsRefusedAndAFilterWithoutMatchShowsTheEmptyImage() throws Exception {
		Activity filter = filterPage();
		// On the filter page the search field opens FilterCarTopActivity rather than accepting
		// typing.
		TestApp.click(filter, R.id.search_car_top_input);
		Activity search = TestApp.next(filter);
		assertEquals(FilterCarTopActivity.class, search.getClass());
		// An empty keyword gives a toast and starts no activity.
		TestApp.click(search, R.id.search_car_top_button);
		assertEquals("请输入筛选关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		// 奔驰, its C级 and that series' first model: no car is one.
		choose(filter, R.id.car_filter_brand_title_ly, R.id.brand_page_brand_listview, 21, 3,
				R.id.brand_page_category_listview, 4, 1, R.id.brand_page_model_listview, 3, 1);
		assertEquals("奔驰 C级 C 200 L 时尚型运动版", text(filter, R.id.car_filter_brand_close_title));
		TestApp.click(filter, R.id.car_search_top_button);
		Activity result = TestApp.next(filter);
		// With no match the empty image shows and the refreshable list is hidden.
		TestApp.waitFor(() -> result.findViewById(R.id.no_car_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, result.findViewById(R.id.car_list_refresh_layout).getVisibility());
	}

	/** The filter page from the home screen's tile, once the brand database and area file are in. */
	private static Activity filterPage() throws Exception {
		// Opening home starts the brand import and the saving of the city file that the wait below
		// checks.
		MainActivity main = TestApp.open(MainActivity.class);
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		FilterDataManager data = FilterDataManager.getInstance(RuntimeEnvironment.getApplication());
		TestApp.waitFor(() -> {
			try {
				// getFilterBrands can throw NullPointerException while the import is still
				// running; that is treated as not ready yet instead of failing the test.
				return data.getFilterBrands().size() > 0 && !"".equals(prefs.getString("city_json_path", ""));
			} catch (NullPointerException importing) {
				return false;
			}
		});
		// The tile starts the filter page, which TestApp.next returns.
		TestApp.click(main, R.id.main_look_car_source_layout);
		return TestApp.next(main);
	}

	/**
	 * Taps the row, opens the picker it starts, taps (list, rows shown, row) on each of the picker's
	 * pages, and hands the picker's result back to the screen.
	 */
	private static void choose(Activity screen, int row, int... picks) throws Exception {
		TestApp.click(screen, row);
		// peek reads the request without taking it off the queue, so TestApp.next can still open
		// the picker; the same intent is needed later to match the result.
		Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
		Activity picker = TestApp.next(screen);
		// picks is read in triples (list id, rows expected, row to tap); a length that is not a
		// multiple of three would index past the array.
		for (int i = 0; i < picks.length; i += 3) {
			ListView view = (ListView) picker.findViewById(picks[i]);
			int rows = picks[i + 1];
			// Waiting for the exact count makes sure the page has its data before it is tapped,
			// since each page loads from the row tapped on the one before.
			TestApp.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
			view.performItemClick(null, picks[i + 2], picks[i + 2]);
			// Idling runs the work the tap posted: loading the next page, or finishing the picker
			// after the last one.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(picker.isFinishing());
		// Robolectric does not deliver results between activities by itself, so the picker's code
		// and intent are passed to the screen's result callback here.
		shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Drags the range bar's left thumb to the tick low and its right thumb to the tick high. */
	private static void drag(Activity screen, int id, int low, int high, int ticks) {
		View bar = screen.findViewById(id);
		// The track is inset 20 dp at each end, and ticks are spread evenly between the insets: on
		// a 1000 px bar at density 1, edge is 20 and step is 960 / 9 ≈ 106.7, so tick 4 lies at x
		// ≈ 446.7.
		float edge = 20 * bar.getResources().getDisplayMetrics().density;
		float step = (bar.getWidth() - 2 * edge) / (ticks - 1);
		// Each thumb is pressed at its own end tick (0 or ticks−1), moved to its target and
		// released there; y stays at 10 throughout.
		for (int[] thumb : new int[][] { { 0, low }, { ticks - 1, high } }) {
			int[][] events = { { MotionEvent.ACTION_DOWN, thumb[0] }, { MotionEvent.ACTION_MOVE, thumb[1] },
					{ MotionEvent.ACTION_UP, thumb[1] } };
			for (int[] event : events) {
				bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], edge + step * event[1], 10, 0));
			}
		}
	}

	/** The list of the result tab shown, once it holds the rows. */
	private static ListView shown(Activity result, int rows) throws Exception {
		ViewGroup tabs = (ViewGroup) result.findViewById(R.id.filter_car_result_container);
		// A one-element array lets the polling lambda hand the found list back out.
		ListView[] list = new ListView[1];
		TestApp.waitFor(() -> {
			for (int i = 0; i < tabs.getChildCount(); i++) {
				// Only the tab currently visible counts; if several were visible, the last one
				// would win.
				if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
					list[0] = (ListView) tabs.getChildAt(i).findViewById(R.id.car_list);
				}
			}
			// Footer rows (such as a load-more view) are left out of the count.
			return list[0] != null && list[0].getCount() - list[0].getFooterViewsCount() == rows;
		});
		return list[0];
	}

	/**
	 * Returns the first rows car names of the visible tab, in list order, after shown has waited
	 * for that row count.
	 */
	static List<String> names(Activity result, int rows) throws Exception {
		ListView list = shown(result, rows);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows; i++) {
			names.add(((CarListBean) list.getItemAtPosition(i)).getCarname());
		}
		return names;
	}

}
