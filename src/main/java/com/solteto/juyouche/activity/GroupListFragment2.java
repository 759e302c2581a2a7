/*
 * Fragment that loads a list of groups over HTTP and shows them in a ListView; tapping a row opens
 * ChatGroupDetailActivity for that group's id. onActivityCreated sets up the views, shows the
 * loading dialog and requests the list with type 1. It first sets requestType to 0 so that
 * GroupListCallback reads the response as a full list. The callback writes groups and then
 * messages GroupListHandler, which builds or refreshes the adapter and closes the loading dialog.
 * The fragment, its callback and its handler share groups, adapter, requestType and selectedIndex
 * through package-private fields.
 */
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GroupAdapter2;
import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because a constructor takes a Context. If the system
 * recreates the fragment through the no-argument constructor, context is taken from the activity.
 */
@SuppressLint("ValidFragment")
public class GroupListFragment2 extends Fragment implements
        AdapterView.OnItemClickListener
{

    /**
     * Stays null under the no-argument constructor until onActivityCreated fills it from
     * getActivity().
     */
    Context context = null;

    private View rootView = null;

    // 下拉控件
    private SwipeRefreshLayout refreshLayout = null;

    ListView listView = null;

    private HttpManager dataLoader = null;

    /**
     * Tells GroupListCallback how to read the next response: 0 for a full list, 1 for updating the
     * entry at selectedIndex.
     */
    int requestType = 0;

    GroupAdapter2 adapter = null;

    List<GroupBean> groups = new ArrayList<GroupBean>();

    /**
     * The index into groups that a type 1 response updates; nothing in this class changes it from
     * 0.
     */
    int selectedIndex = 0;

    /**
     * Built along with the fragment, so the Handler binds to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new GroupListHandler(this);

    private ApiCallback callback = new GroupListCallback(this);

    public GroupListFragment2()
    {
    }

    public GroupListFragment2(Context context)
    {
        this.context = context;
    }

    private void initViews()
    {
        refreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off; the list is loaded once in each onActivityCreated.
        refreshLayout.setEnabled(false);
        listView = (ListView) rootView.findViewById(R.id.groupList);
        listView.setOnItemClickListener(this);
    }

    private void loadGroupList()
    {
        requestType = 0;
        RequestParams params = new RequestParams();
        params.put("type", 1);
        dataLoader.get(context, Constants.GROUPLIST_URL, params, callback);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (context == null)
        {
            context = getActivity();
        }
        // initViews reads rootView, which onCreateView has already set at this point in the
        // fragment lifecycle. dataLoader is assigned before loadGroupList uses it.
        initViews();
        CommonUtils.showLoading(context);
        dataLoader = HttpManager.getInstance(context);
        loadGroupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // With a null parent, the layout_ attributes on the root of fragment_group_list have no
        // parent to apply them.
        rootView = inflater.inflate(R.layout.fragment_group_list, null);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        if (groups != null && groups.size() > 0)
        {
            GroupBean group = groups.get(position);
            String groupId = group.getGroupid();
            group.getHasgroup();
            // Rows with an empty group id do not open the detail screen. position is used directly
            // as an index into groups.
            if (groupId.length() > 0)
            {
                Intent intent = new Intent();
                intent.setClass(context, ChatGroupDetailActivity.class);
                intent.putExtra("group_id", groupId);
                startActivity(intent);
            }
        }
    }
}
