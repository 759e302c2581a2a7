/*
 * Shows a red packet chosen by the "id" extra. When the "open" extra is true, onCreate first posts
 * a grab request. Its HongbaoGrabCallback shows the outcome with showResult and then calls
 * loadDetail; otherwise loadDetail runs at once. HongbaoDetailCallback receives the detail reply.
 * fixListHeight sets the record list's height to the sum of its rows.
 */
package com.solteto.juyouche.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.HonbaoRecordAdapter;
import com.solteto.juyouche.bean.HonbaoLingquJiluBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情：发红包的商家、祝福语、个数和领取记录。收到的红包（open 为 true）先领取，再看详情
 */
public class HongbaoDetailActivity extends BaseActivity {

	ImageHelper imageLoader = null;
	ImageView avatarView = null;
	List<HonbaoLingquJiluBean> records = new ArrayList<HonbaoLingquJiluBean>();
	HonbaoRecordAdapter recordAdapter = null;
	ListView listView = null;
	private String redPacketId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao_detail);
		imageLoader = ImageHelper.configure(R.drawable.default_photo);
		avatarView = (ImageView) findViewById(R.id.hongbao_touxiang_iv);
		listView = (ListView) findViewById(R.id.hongbao_lingqu_list);
		redPacketId = getIntent().getStringExtra("id");

		// The grab request sends awayid, while loadDetail builds its own params from redPacketId.
		RequestParams params = new RequestParams();
		params.put("awayid", redPacketId);
		// The progress dialog is shown once for both paths. On the grab path it stays open through
		// the following loadDetail.
		showProgress();
		if (getIntent().getBooleanExtra("open", false)) {
			HttpManager.getInstance(mCtx).post(mCtx, Constants.GRABGIVEAWAY_URL, params, new HongbaoGrabCallback(this));
		} else {
			loadDetail();
		}
	}

	void loadDetail() {
		RequestParams params = new RequestParams();
		params.put("awayid", redPacketId);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GIVEAWAYDETAIL_URL, params, new HongbaoDetailCallback(this));
	}

	/**
	 * 领取结果：成功显示金额，失败显示原因
	 */
	void showResult(boolean success, String amount, String message) {
		Dialog dialog = new Dialog(mCtx, R.style.juyouche_dialog_no_titlebar);
		dialog.setContentView(R.layout.dialog_hongbao_result);
		// Only the matching panel is made visible; the other keeps the visibility it has in the
		// layout.
		dialog.findViewById(success ? R.id.hongbao_result_chenggong : R.id.hongbao_result_shibai).setVisibility(View.VISIBLE);
		((TextView) dialog.findViewById(R.id.hongbao_result_jine)).setText(amount);
		((TextView) dialog.findViewById(R.id.hongbao_result_message)).setText(message);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 列表放在 ScrollView 里，高度设为全部行的高度
	 */
	static void fixListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		// For example, three rows of 80 px with a 1 px divider give 3 × 81 = 243. A divider height
		// is added after the last row as well.
		int height = 0;
		// An adapter must already be set, since getCount is called on it.
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is requested without a recycled view.
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
			// height whatever the list's width.
			item.measure(0, 0);
			height += item.getMeasuredHeight() + listView.getDividerHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}
}
