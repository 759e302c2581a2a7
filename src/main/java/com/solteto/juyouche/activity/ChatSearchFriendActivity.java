/*
 * Searches merchants by a keyword and adds a result as a friend, or opens PhoneContactActivity to
 * add from phone contacts. The search and the add request share one ChatSearchFriendCallback,
 * which gets this activity. requestType is set before each request to mark which one a response
 * belongs to: 0 for search, 1 for add.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ContactMemberAdapter;
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友：按商家名称或手机号搜索商家，加为好友；也可从手机通讯录添加
 */
public class ChatSearchFriendActivity extends BaseActivity implements View.OnClickListener {

	// 0 搜索，1 添加
	int requestType = 0;
	/**
	 * Rows of the result list; addFriend reads the merchant id from the row at the given position.
	 */
	List<ContactMemberBean> members = new ArrayList<ContactMemberBean>();
	Handler handler = new ChatSearchFriendHandler(this);
	View emptyView = null;
	ListView resultListView = null;
	ContactMemberAdapter adapter = null;
	int selectedPosition = 0;
	private EditText keywordEdit = null;
	/**
	 * One instance serves both requests, so only requestType distinguishes their responses.
	 */
	private ChatSearchFriendCallback callback = new ChatSearchFriendCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_search_friend);
		keywordEdit = (EditText) findViewById(R.id.filter_firend_input_et);
		emptyView = findViewById(R.id.chat_search_friend_null);
		resultListView = (ListView) findViewById(R.id.chat_search_friend_listview);
		findViewById(R.id.filter_firend_input_btn).setOnClickListener(this);
		findViewById(R.id.filter_firend_by_phone_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_firend_input_btn:
			// Trimmed first, so input of only spaces counts as empty and is refused with a toast
			// before any request is sent.
			String keyword = keywordEdit.getText().toString().trim();
			if ("".equals(keyword)) {
				CommonUtils.showToast(mCtx, "请输入商家名称或手机号");
				return;
			}
			requestType = 0;
			RequestParams params = new RequestParams();
			params.put("keyword", keyword);
			showProgress();
			HttpManager.getInstance(mCtx).get(mCtx, Constants.SEARCHFRIEND_URL, params, callback);
			break;
		case R.id.filter_firend_by_phone_layout:
			intent.setClass(mCtx, PhoneContactActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 加为好友（“添加”按钮只在还不是好友时可点，调用处传 false）
	 */
	void addFriend(int position, boolean isFriend) {
		selectedPosition = position;
		requestType = 1;
		RequestParams params = new RequestParams();
		// position must index into members. The request carries only that merchant id, and
		// selectedPosition keeps the row index on the activity.
		params.put("merchantid", members.get(position).getMerchantid());
		showProgress();
		HttpManager.getInstance(mCtx).get(mCtx, Constants.ADDFRIEND_URL, params, callback);
	}
}
