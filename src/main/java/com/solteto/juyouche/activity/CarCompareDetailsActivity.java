/*
 * Builds a scrollable table that compares the parameters of several car models, loaded from the
 * comparison endpoint for the car id passed in the intent. onCreate prepares the display metrics,
 * cell sizes and popup container, then starts the request. The fields carNames, groupNames and
 * itemsByGroup must be set before buildTable runs, because it reads them without null checks.
 * buildTable fills a fixed name column and a horizontally scrolling body, and onScrollChanged
 * mirrors the body's horizontal offset to the header row. A popup lists the group names, and a
 * toggle hides or shows the rows that setCarValues did not report as differing.
 */
package com.solteto.juyouche.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.CarCellLayout;
import com.solteto.juyouche.widget.HScrollView;
import com.solteto.juyouche.widget.OnScrollChangedListener;
import com.solteto.juyouche.widget.TextHLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车款对比详情
 */
public class CarCompareDetailsActivity extends BaseActivity implements
		OnClickListener, OnDismissListener, OnScrollChangedListener {
	/**
	 * 顶部布局
	 */
	private RelativeLayout topBar = null;
	/**
	 * 顶部下拉箭头
	 */
	private ImageView arrowView = null;
	/**
	 * 相同项显示切换按钮
	 */
	private TextView sameToggleText = null;
	/**
	 * 表头布局
	 */
	private LinearLayout headerRow = null;
	/**
	 * 表头内容的滚动条
	 */
	private HScrollView headerScroll = null;
	/**
	 * 表格主体的纵向滚动条
	 */
	ScrollView verticalScroll = null;
	/**
	 * 表格主体布局
	 */
	private LinearLayout bodyContainer = null;
	/**
	 * 参数名的布局
	 */
	LinearLayout nameColumn = null;
	/**
	 * 表格主体内容的滚动条
	 */
	private HScrollView bodyScroll = null;
	/**
	 * 参数选择的下拉列表
	 */
	PopupWindow paramPopup = null;
	/**
	 * 请求到的数据
	 */
	JSONObject itemsByGroup;
	/**
	 * 请求到的所有车名
	 */
	JSONArray carNames;
	/**
	 * 请求到的参数分类名
	 */
	JSONArray groupNames;
	/**
	 * 底部布局
	 */
	private LinearLayout footerLayout = null;
	/**
	 * 参数分类下拉列表的内容
	 */
	private LinearLayout popupContent = null;
	/**
	 * 手势识别
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * 表头参数描述的布局参数
	 */
	private LayoutParams headerParams = null;
	/**
	 * 参数名列单元格的布局参数
	 */
	private LayoutParams cellParams = null;
	/**
	 * 请求的参数
	 */
	private RequestParams requestParams = null;
	/**
	 * 请求的类
	 */
	private HttpManager requester = null;
	/**
	 * 是否隐藏相同项
	 */
	boolean hideSame = false;
	/**
	 * 隐藏相同项时隐藏的参数名View
	 */
	private ArrayList<View> sameCellViews = new ArrayList<View>();
	/**
	 * 隐藏相同项时隐藏的参数值View
	 */
	private ArrayList<View> sameValueViews = new ArrayList<View>();
	/**
	 * 所有名称list
	 */
	ArrayList<String> allNames = new ArrayList<String>();
	/**
	 * 分类名列表
	 */
	private ArrayList<String> sectionNames = new ArrayList<String>();
	/**
	 * 分类名及不随相同项隐藏的项名称
	 */
	ArrayList<String> diffNames = new ArrayList<String>();
	/**
	 * 车款ID
	 */
	private String carId = "";
	/**
	 * 参数名列的长度
	 */
	private int labelWidth = 0;
	/**
	 * 参数值列的高度
	 */
	private int rowHeight = 0;
	/**
	 * 手机显示数据类
	 */
	DisplayMetrics displayMetrics = null;
	/**
	 * 表格最左上角的布局
	 */
	View headerCell = null;
	/**
	 * 车款名横向布局
	 */
	View carNamesView = null;

	/**
	 * 初始化表格的对应布局
	 * 
	 * @param name
	 *            项名称
	 * @return view
	 */
	private View createNameCell(String name) {
		// Cells made here head each group in the name column. createValueCell builds the same kind
		// of cell but with black text.
		CarCellLayout ccl = new CarCellLayout(mCtx);
		ccl.setName(name);
		ccl.setBgColor(getResources().getColor(R.color.solteto_line_color));
		ccl.setTvColor(getResources().getColor(R.color.solteto_v32_tv_color));
		return ccl.getCellView();
	}

	/**
	 * 初始化顶部参数View
	 */
	private void initViews() {
		// This must run after setContentView, because findViewById searches the inflated layout.
		// The back, ll_name and same views all route their clicks to onClick.
		topBar = (RelativeLayout) findViewById(R.id.top_bg);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.ll_name).setOnClickListener(this);
		arrowView = (ImageView) findViewById(R.id.arrow);
		sameToggleText = (TextView) findViewById(R.id.same);
		sameToggleText.setOnClickListener(this);
		headerRow = (LinearLayout) findViewById(R.id.header_row);
		bodyContainer = (LinearLayout) findViewById(R.id.body_linear);
		nameColumn = (LinearLayout) findViewById(R.id.name_column);
		footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
		verticalScroll = (ScrollView) findViewById(R.id.body_scroll_vertical);
	}

	/**
	 * 初始化参数项名称的单元格
	 * 
	 * @param name
	 *            项名称
	 * @return view
	 */
	private View createValueCell(String name) {
		CarCellLayout ccl = new CarCellLayout(mCtx);
		ccl.setName(name);
		ccl.setBgColor(mCtx.getResources()
				.getColor(R.color.solteto_line_color));
		ccl.setTvColor(Color.BLACK);
		return ccl.getCellView();
	}

	/**
	 * 根据车款id获取车款参数
	 */
	private void loadComparison() {
		// A new RequestParams is built on each call, using the carId read from the intent in
		// onCreate. The response goes to requestCallback.
		requestParams = new RequestParams();
		requestParams.put("carid", carId);
		requester.get(mCtx,
				Constants.COMPARISON_URL,
				requestParams, requestCallback);
	}

	/**
	 * 初始表格
	 */
	final void buildTable() {
		// This empty corner cell is added before headerScroll so that it sits above the name
		// column. It uses headerParams, which has the same 100dp width as cellParams, so the two
		// columns line up.
		CarCellLayout ccl = new CarCellLayout(mCtx);
		ccl.setName("");
		ccl.setBgColor(getResources().getColor(R.color.solteto_v4_lv_color));
		this.headerCell = ccl.getCellView();
		headerRow.addView(this.headerCell, headerParams);
		headerScroll = new HScrollView(this, gestureDetector);
		headerScroll.setListener(this);
		// TextHLayout.width is set through the class, so it applies to every TextHLayout built
		// afterwards. Each car column gets half of the width left over beside the 100dp name
		// column. For example, a 1080px screen at density 3 gives (1080 - 300) / 2 = 390px, so two
		// car columns fill the visible area.
		TextHLayout.width = (displayMetrics.widthPixels - CommonUtils.dip2px(mCtx,
				100.0F)) / 2;
		TextHLayout tHLayout = new TextHLayout(mCtx);
		tHLayout.setCarNames(carNames);
		carNamesView = tHLayout.getView();
		headerScroll.addView(carNamesView);
		headerRow.addView(headerScroll);
		// Posting defers the task to a later pass of the UI thread, after carNamesView has been
		// added to the view hierarchy.
		carNamesView.post(new CarDetailsLayoutTask(this));

		// The body scroller shares the header's gestureDetector.
		bodyScroll = new HScrollView(mCtx, gestureDetector);
		bodyScroll.setListener(this);
		LinearLayout bodyLayout = new LinearLayout(this);
		bodyLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < groupNames.length(); i++) {
			String groupName = groupNames.optString(i);
			// Each group adds one name cell and one body row (initBigParamLayout), which keeps the
			// row counts of the two columns in step. It also adds one popup entry.
			nameColumn.addView(createNameCell(groupName), cellParams);
			addPopupItem(groupName);
			allNames.add(groupName);
			// Section names go into diffNames and sectionNames as well as allNames, so a section
			// header is always listed whatever its items hold.
			diffNames.add(groupName);
			sectionNames.add(groupName);
			TextHLayout paramNameLayout = new TextHLayout(mCtx);
			paramNameLayout.initBigParamLayout(carNames.length());
			bodyLayout.addView(paramNameLayout.getView());
			JSONArray items = itemsByGroup.optJSONArray(groupName);
			// A group whose item array is missing or empty still keeps its header cell, header row
			// and popup entry; only the item loop is skipped.
			if (items == null || items.length() < 1) {
				continue;
			}
			for (int j = 0; j < items.length(); j++) {
				String itemName = items.optString(j);
				// Each item adds a name cell on the left and a row of values on the right, in the
				// same order, so that row i of each side matches.
				final View cellView = createValueCell(itemName);
				nameColumn.addView(cellView, cellParams);
				allNames.add(itemName);
				TextHLayout layout = new TextHLayout(mCtx);
				// setCarValues reports whether two cars' values differ. Rows where the values
				// are the same are collected so the same-items button can switch their visibility.
				final boolean isDiff = layout.setCarValues(itemName, carNames);
				final View rowView = layout.getView();
				if (!isDiff) {
					sameValueViews.add(rowView);
					sameCellViews.add(cellView);
				} else {
					diffNames.add(itemName);
				}
				bodyLayout.addView(rowView);
				// 参数名单元格与对应参数值行保持同高
				rowView.post(new CarDetailsWidthTask(this, rowView, cellView));
			}
		}
		// bodyLayout is attached to the scroller only after all of its rows have been added.
		bodyScroll.addView(bodyLayout);
		bodyContainer.addView(bodyScroll);
	}

	/**
	 * 初始化表头详细参数下拉项
	 * 
	 * @param name
	 *            参数名称
	 */
	private void addPopupItem(String name) {
		// The tag holds the group name so that ScrollToItemListener can tell which group was
		// tapped. The padding values are raw pixels, not dp.
		final TextView item = new TextView(mCtx);
		item.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		item.setPadding(60, 30, 60, 30);
		item.setGravity(Gravity.CENTER);
		item.setText(name);
		item.setTextSize(18);
		item.setTextColor(getResources().getColor(R.color.solteto_v4_tv_color));
		item.setBackgroundDrawable(getResources().getDrawable(R.drawable.none));
		item.setClickable(true);
		item.setTag(name);
		item.setOnClickListener(new ScrollToItemListener(this));
		popupContent.addView(item);
	}

	/**
	 * 参数选择下拉框
	 */
	private void togglePopup() {
		// The popup is created lazily on the first toggle. popupContent is measured only once, at
		// that moment, so the centring width reflects the items present then.
		if (paramPopup == null) {
			paramPopup = new PopupWindow(popupContent,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			// PopupWindow dismisses on an outside touch only when it has a background drawable, so
			// an empty BitmapDrawable is set here.
			paramPopup.setBackgroundDrawable(new BitmapDrawable());
			paramPopup.setOutsideTouchable(true);
			paramPopup.setFocusable(true);
			paramPopup.setOnDismissListener(this);
			popupContent.measure(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
		if (paramPopup.isShowing()) {
			paramPopup.dismiss();
		} else {
			// This centres the popup horizontally under topBar. For example, a 1080px screen and a
			// 400px popup give x = 340.
			int x = (displayMetrics.widthPixels - popupContent
					.getMeasuredWidth()) / 2;
			paramPopup.showAsDropDown(topBar, x, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ll_name:
			togglePopup();
			// togglePopup always leaves paramPopup non-null, so this check reads the state it has
			// just set.
			if (paramPopup.isShowing()) {
				arrowView.setImageResource(R.drawable.compare_bottom_arrow_up);
			} else {
				arrowView.setImageResource(R.drawable.compare_bottom_arrow_down);
			}
			break;
		case R.id.same:
			// The label names the action the next tap will perform. Name cells and value rows were
			// added to their lists in pairs, so each row hides or shows together with its name.
			hideSame = !hideSame;
			if (hideSame) {
				sameToggleText.setText("显示相同项");
				for (View view : this.sameCellViews) {
					view.setVisibility(View.GONE);
				}
				for (View view : this.sameValueViews) {
					view.setVisibility(View.GONE);
				}
			} else {
				sameToggleText.setText("隐藏相同项");
				for (View view : this.sameCellViews) {
					view.setVisibility(View.VISIBLE);
				}
				for (View view : this.sameValueViews) {
					view.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both HScrollViews created in buildTable receive this detector, so it must exist before
		// the table is built.
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		setContentView(R.layout.activity_car_compare_details);
		requester = HttpManager.getInstance(mCtx);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// This 100dp width matches the 100dp that buildTable subtracts when sizing the car
		// columns.
		int width = CommonUtils.dip2px(mCtx, 100.0F);
		labelWidth = CommonUtils.dip2px(mCtx, 80.0F);
		rowHeight = CommonUtils.dip2px(mCtx, 50.0F);
		headerParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		cellParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		carId = getIntent().getStringExtra("carid");
		popupContent = new LinearLayout(mCtx);
		popupContent.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		popupContent.setOrientation(LinearLayout.VERTICAL);
		popupContent.setBackgroundColor(getResources().getColor(
				R.color.solteto_v5_line_color));
		popupContent.setPadding(1, 1, 1, 1);
		initViews();
		// The progress indicator is shown before the asynchronous request is sent.
		showProgress();
		loadComparison();
	}

	@Override
	public void onDismiss() {
		// This also resets the arrow when the popup closes through an outside touch or the back
		// key, which onClick never sees.
		arrowView.setImageResource(R.drawable.compare_bottom_arrow_down);
	}

	@Override
	public void onScrollChanged(HScrollView source, int l, int t, int oldl,
			int oldt) {
		// Sources are matched by identity. When the other scroller echoes back, it sets the source
		// to the offset it already holds, and View.scrollTo reports no change for an unchanged
		// position, so the echo stops there.
		if (source == bodyScroll) {
			headerScroll.scrollTo(l, t);
		} else if (source == headerScroll) {
			bodyScroll.scrollTo(l, t);
		}
	}

	/**
	 * The field initializer runs when the activity is constructed, before onCreate, so the
	 * callback already exists when loadComparison uses it.
	 */
	private ApiCallback requestCallback = new CarDetailsCallback(this);

}
