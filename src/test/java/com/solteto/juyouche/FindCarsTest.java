package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.activity.BrandFilterActivity;
import com.solteto.juyouche.activity.FilterCarParameActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.PublishCarAddressActivity;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.http.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Finding cars: the pickers the filter and publish screens open, each opened with the intent its
 * caller builds.
 */
@RunWith(AppTestRunner.class)
public class FindCarsTest {

	@Test
	public void brandPickerReturnsBrandSeriesAndModelFromTheDatabase() throws Exception {
		FilterDataManager data = FilterDataManager.getInstance(RuntimeEnvironment.getApplication());
		TestApp.waitFor(() -> {
			try {
				return data.getFilterBrands().size() > 0;
			} catch (NullPointerException importing) {
				return false;
			}
		});
		Activity picker = TestApp.open(BrandFilterActivity.class, new Intent().putExtra("isPublic", false));
		// 全部品牌 and the 20 brands, 奥迪 first; 全部车系 and its 3 series; 全部车型 and the 4 models of A4L.
		pickRow(picker, R.id.brand_page_brand_listview, 21, 1);
		pickRow(picker, R.id.brand_page_category_listview, 4, 1);
		assertEquals("A4L", text(picker, R.id.brand_page_model_category_name_tv));
		pickRow(picker, R.id.brand_page_model_listview, 5, 1);
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(3, result.getIntExtra("filterId", 0));
		assertEquals("奥迪 A4L 40 TFSI 进取型", result.getStringExtra("content"));
		assertEquals(1, result.getIntExtra("brandCode", 0));
		assertEquals(101, result.getIntExtra("categoryCode", 0));
		assertEquals(10101, result.getIntExtra("modelCode", 0));
		assertEquals(1, result.getIntExtra("cartype", 0));
	}

	@Test
	public void placePickerReturnsProvinceCityAndCountyOfTheAreaFile() throws Exception {
		TestApp.open(MainActivity.class);
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		TestApp.waitFor(() -> !"".equals(prefs.getString("city_json_path", "")));
		Activity picker = TestApp.open(PublishCarAddressActivity.class, new Intent().putExtra("allhead", true));
		// 不限 first on each list: 北京市, its one city, then its 5 counties with 朝阳区 third.
		pickRow(picker, R.id.list_province, 4, 1);
		pickRow(picker, R.id.list_city, 2, 1);
		pickRow(picker, R.id.list_county, 6, 3);
		assertEquals("北京市", text(picker, R.id.tab_city));
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(1, result.getIntExtra("type", -1));
		assertEquals(110000, result.getIntExtra("prov_code", 0));
		assertEquals(110100, result.getIntExtra("city_code", 0));
		assertEquals(110105, result.getIntExtra("country_code", 0));
		assertEquals("朝阳区", result.getStringExtra("country_name"));
	}

	@Test
	public void parameterPickerReturnsCarTypeAndColourCodes() throws Exception {
		Activity carType = TestApp.open(FilterCarParameActivity.class, new Intent().putExtra("parameType", 3));
		pickRow(carType, R.id.filter_car_params_list, 7, 2);
		assertEquals("SUV", shadowOf(carType).getResultIntent().getStringExtra("content"));
		assertEquals(2, shadowOf(carType).getResultIntent().getIntExtra("code", -1));
		// Colour codes start at 1.
		Activity colour = TestApp.open(FilterCarParameActivity.class, new Intent().putExtra("parameType", 4));
		assertEquals("颜色选择", text(colour, R.id.title_name_text));
		pickRow(colour, R.id.filter_car_params_list, 11, 0);
		assertEquals("黑色", shadowOf(colour).getResultIntent().getStringExtra("content"));
		assertEquals(1, shadowOf(colour).getResultIntent().getIntExtra("code", -1));
	}

	/** Waits for the list to show its rows, then taps one. */
	private static void pickRow(Activity screen, int list, int rows, int row) throws Exception {
		ListView view = (ListView) screen.findViewById(list);
		TestApp.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
		view.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
