/*
 * Lets the user pick provinces and returns them to the caller. A ProvinceLoader on a new thread
 * supplies the data, and provinceList and provinceAdapter are filled outside this class. Each tap
 * toggles the row's position in checkedItems. A row whose code is -1 clears the selection and
 * returns at once. Submit maps the stored positions back to codes and names and sends them as
 * comma-joined "provIds" and "provNames" extras with RESULT_OK, while back finishes without a
 * result.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ProvinceCheckAdapter;
import com.solteto.juyouche.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购地区：省份可多选，返回省份 code 和名称（逗号分隔）；从筛选进入时首行为"不限"
 */
public class QiuGouAddressActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	List<ProvinceBean> provinceList = null;
	ProvinceCheckAdapter provinceAdapter = null;
	// 选中行的位置
	List<String> checkedItems = new ArrayList<String>();
	ListView provinceListView = null;
	Handler handler = new AddressHandler(this);
	/**
	 * Taken from the caller's "isHead" extra; nothing else in this class reads it.
	 */
	boolean showUnlimited = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_address);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.qiugou_address_title));
		findViewById(R.id.submit_btn).setOnClickListener(this);
		provinceListView = (ListView) findViewById(R.id.qiu_gou_address_listview);
		provinceListView.setOnItemClickListener(this);
		showUnlimited = getIntent().getBooleanExtra("isHead", false);
		showProgress();
		new Thread(new ProvinceLoader(this)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// "不限"：清空选择并返回
		if (provinceList.get(position).getCode() == -1) {
			// Discards earlier picks, so the result has an empty provIds string and the unlimited
			// text as provNames.
			checkedItems.clear();
			returnResult();
			return;
		}
		// remove returns true only when the position was already checked, so one call both tests
		// and unchecks; for example, tapping row 3 twice leaves "3" absent.
		if (!checkedItems.remove(position + "")) {
			checkedItems.add(position + "");
		}
		// The adapter is refreshed after every toggle so the checkmarks follow checkedItems.
		provinceAdapter.notifyDataSetChanged();
	}

	private void returnResult() {
		List<String> ids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		for (String item : checkedItems) {
			// Output follows tap order, not list order; picking row 5 and then row 2 puts row 5's
			// code first.
			ProvinceBean province = provinceList.get(Integer.parseInt(item));
			ids.add(province.getCode() + "");
			names.add(province.getName());
		}
		// Reuses the launching intent as the result, so every extra the caller sent comes back
		// along with the two added here.
		Intent data = getIntent();
		data.putExtra("provIds", TextUtils.join(",", ids));
		// With nothing checked, joining the empty ids list gives an empty string, and the names
		// fall back to the unlimited text.
		data.putExtra("provNames", names.isEmpty() ? "不限" : TextUtils.join(",", names));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View view) {
		// Only submit calls setResult; the back button just finishes, which gives the caller
		// RESULT_CANCELED.
		if (view.getId() == R.id.submit_btn) {
			returnResult();
		} else {
			finish();
		}
	}
}
