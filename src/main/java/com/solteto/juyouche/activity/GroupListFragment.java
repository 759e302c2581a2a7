package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GroupAdapter;
import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.RightCharacterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class GroupListFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        RightCharacterView.OnTouchingLetterChangedListener {

    Context context = null;
    private View rootView = null;
    private SwipeRefreshLayout refreshLayout = null;
    ListView listView = null;
    private LinearLayout emptyLayout = null;
    private TextView sortTextView = null;
    private RightCharacterView sideLetterView = null;
    private RelativeLayout sideLetterLayout = null;
    private TextView letterHintView = null;

    private HttpManager dataManager = null;

    int pageStart = 0;

    GroupAdapter adapter = null;

    List<GroupBean> groups = new ArrayList<GroupBean>();
    HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();

    int pageIndex = 0;
    String keyword = "";

    public GroupListFragment(Context context) {
        this.context = context;
    }

    Handler handler = new DataHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_group_sort_list, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        CommonUtils.showLoading(context);
        dataManager = HttpManager.getInstance(context);
        loadGroupList();
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.group_refresh_layout);
        refreshLayout.setEnabled(false);
        listView = (ListView) rootView.findViewById(R.id.group_list);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.group_list_empty);
        sortTextView = (TextView) rootView.findViewById(R.id.group_sort_text);
        sideLetterView = (RightCharacterView) rootView.findViewById(R.id.group_side_letter_view);
        sideLetterView.setVisibility(View.VISIBLE);
        sideLetterView.setOnTouchingLetterChangedListener(this);
        sideLetterLayout = (RelativeLayout) rootView.findViewById(R.id.group_side_letter_layout);
        letterHintView = (TextView) rootView.findViewById(R.id.group_letter_hint_text);
    }

    private void loadGroupList() {
        pageStart = 0;
        RequestParams params = new RequestParams();
        params.put("type", 0);
        String url = Constants.GROUPLIST_URL;
        dataManager.get(context, url, params, dataCallback);
    }

    private ApiCallback dataCallback = new JoinGroupCallback(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (groups != null && groups.size() > 0) {
            GroupBean group = groups.get(position);
            group.getHasgroup();
            String groupId = group.getGroupid();
            if (groupId.length() > 0) {
                Intent intent = new Intent();
                intent.setClass(context, ChatGroupDetailActivity.class);
                intent.putExtra("group_id", groupId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (groups.size() > 0) {
            GroupBean group = groups.get(firstVisibleItem);
            sortTextView.setText(group.getSort());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onTouchingLetterChanged(String s, boolean show) {
        if (show) {
            if (!sideLetterLayout.isShown()) {
                sideLetterLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            letterHintView.setText(s);
            // Jump to the first group under the touched letter
            if (listView.isShown() && groups != null && groups.size() > 0 && letterPositions.size() > 0) {
                if (letterPositions.containsKey(s)) {
                    int position = letterPositions.get(s);
                    listView.setSelection(position);
                }
            }
        } else {
            if (sideLetterLayout.isShown()) {
                sideLetterLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
