/*
 * Lists provinces for the estimate. A CityNewLoadTask thread calls loadData, which fetches the
 * areas and binds them on the UI thread. A city chosen in a child screen started with request code
 * 110 comes back through onActivityResult and is passed straight up to this screen's caller.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GuJiaProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * 估价选择省份，选定城市后把结果带回估价页
 */
public class GuJiaCityNewActivity extends BaseActivity {

	ListView listView = null;
	ProvinceListAdapter adapter = null;
	List<GuJiaProvince> provinceList = new ArrayList<GuJiaProvince>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gujia_city);
		findViewById(R.id.title_back).setOnClickListener(new CityNewBackListener(this));
		listView = (ListView) findViewById(R.id.filter_province_listview);
		listView.setOnItemClickListener(new CityItemClickListener2(this));
		new Thread(new CityNewLoadTask(this)).start();
	}

	/**
	 * 在工作线程取上级下的地区，取到后在界面线程绑定
	 */
	void loadData(String parentId) {
		// The list is replaced on the worker thread before the binder is posted, so the UI thread
		// reads it only after this assignment.
		provinceList = JuYouCheApi.fetchAreas(parentId);
		runOnUiThread(new CityAdapterBinder(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled result, keeps this screen open.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			// The child's result Intent is forwarded unchanged.
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
