package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.solteto.juyouche.activity.CityFilterNewActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.http.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Markets, rankings and registering with a market.
 */
@RunWith(AppTestRunner.class)
public class MarketsTest {

	/** The city picker lists the located province's cities and every province of the city data saved by home. */
	@Test
	public void cityFilterPicksACityOfAProvince() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		SharedPrefs prefs = new SharedPrefs(main);
		TestApp.waitFor(() -> !"".equals(prefs.getString("city_json_path", "")));
		prefs.put("location_province", "北京市").put("location_province_code", 110000).put("location_city", "北京市");

		CityFilterNewActivity filter = TestApp.open(CityFilterNewActivity.class, new Intent(main, CityFilterNewActivity.class));
		GridView provinces = (GridView) filter.findViewById(R.id.city_filter_all_provs_grid);
		GridView cities = (GridView) filter.findViewById(R.id.city_filter_all_cities);
		TestApp.waitFor(() -> provinces.getAdapter() != null && cities.getAdapter() != null);
		assertEquals(3, provinces.getCount());
		assertEquals("北京市", ((CityBean) cities.getItemAtPosition(0)).getName());

		provinces.performItemClick(null, 2, 2);
		GridView dialogCities = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_dialog_city);
		dialogCities.performItemClick(null, 1, 1);
		TestApp.waitFor(filter::isFinishing);
		Intent result = shadowOf(filter).getResultIntent();
		assertFalse(result.getBooleanExtra("curr_city", true));
		assertEquals(440000, result.getIntExtra("provs_code", -1));
		assertEquals("广东省", result.getStringExtra("provs_name"));
		assertEquals(440300, result.getIntExtra("city_code", -1));
		assertEquals("深圳市", result.getStringExtra("city_name"));
	}
}
