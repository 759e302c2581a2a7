/*
 * Lists the members of one group page by page and lets the user add a member as a friend. The
 * group id comes from the "group_id" extra. Both requests go through HttpManager, and their
 * results go to MemberListCallback or GroupMemberAddCallback, each of which is given this activity
 * so it can reach the list, adapter and paging fields. A pull-down sets isRefresh and requests
 * from offset 0, while reaching the end of the list requests from nextStart only when hasMore is
 * true.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ContactMemberAdapter;
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员：下拉刷新，上拉加载更多，可把成员加为好友
 */
public class ChatGroupChengyuanListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		MyListView.IOnLoadMoreListener {

	SwipeRefreshLayout swipeLayout = null;
	MyListView memberListView = null;
	ImageView emptyImage = null;
	List<ContactMemberBean> memberList = new ArrayList<ContactMemberBean>();
	ContactMemberAdapter memberAdapter = null;
	int selectedPosition = 0;
	int nextStart = 0;
	int totalRow = 0;
	/**
	 * True from the start, which matches the first load in onCreate: that load also begins at
	 * offset 0 without setting this flag.
	 */
	boolean isRefresh = true;
	/**
	 * Starts false, so onLoadMore requests nothing until this is set to true.
	 */
	boolean hasMore = false;
	private String groupId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_group_chengyuan);
		// Returns null, replacing the empty default, if the launching intent carries no
		// "group_id".
		groupId = getIntent().getStringExtra("group_id");
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.chat_group_chengyuan_swipe_container);
		swipeLayout.setOnRefreshListener(this);
		memberListView = (MyListView) findViewById(R.id.chat_group_chengyuan_list);
		memberListView.setOnLoadMoreListener(this);
		emptyImage = (ImageView) findViewById(R.id.chat_group_chengyuan_null_img);

		showProgress();
		loadMembers(0);
	}

	private void loadMembers(int start) {
		RequestParams params = new RequestParams();
		params.put("groupid", groupId);
		params.put("start", start);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.MEMBERLIST_URL, params, new MemberListCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadMembers(0);
	}

	@Override
	public void onLoadMore() {
		if (hasMore) {
			loadMembers(nextStart);
		}
	}

	@Override
	public void onShowTop(boolean isShowTop) {
	}

	/**
	 * 加为好友（“添加”按钮只在还不是好友时可点，调用处传 false）
	 */
	void addFriend(int position, boolean isFriend) {
		// The row index is kept on the activity while the request itself carries only that
		// member's merchant id. position must be a valid index into memberList, or get throws.
		selectedPosition = position;
		RequestParams params = new RequestParams();
		params.put("merchantid", memberList.get(position).getMerchantid());
		showProgress();
		HttpManager.getInstance(mCtx).get(mCtx, Constants.ADDFRIEND_URL, params, new GroupMemberAddCallback(this));
	}
}
