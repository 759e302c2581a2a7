/*
 * Shows one ranking list in a four-column layout with pull-to-refresh. Once the activity is
 * created, it sizes the header columns from the stored display width, shows the loading dialog and
 * requests rankings. RankingListCallback then fills items, adapter and the views from the reply.
 * Pull-to-refresh repeats the same request, and tapping a row opens the detail screen for that
 * entry. The mode passed to the constructor sets both the header title and the type sent to the
 * server.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarBussRankAdapter;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the two-argument constructor; a fragment built with the empty
 * constructor keeps mode at 0 and gets its context in onActivityCreated.
 */
@SuppressLint("ValidFragment")
public class RankingListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    Context context = null;
    private View rootView = null;
    private TextView leftHeader = null;
    private TextView centerHeader = null;
    private TextView titleHeader = null;
    SwipeRefreshLayout refreshLayout = null;
    MyListView listView = null;
    ImageView emptyView = null;
    private LinearLayout footerView = null;
    private HttpManager requester = null;
    private SharedPrefs prefs = null;
    int columnWidth = 0;
    List<CarBussBean> items = new ArrayList<CarBussBean>();
    CarBussRankAdapter adapter = null;
    int mode;
    private int rankType;
    /**
     * Created when the field is initialized, so the same callback instance handles the first load
     * and every refresh.
     */
    private ApiCallback callback = new RankingListCallback(this);

    public RankingListFragment() {
    }

    public RankingListFragment(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        prefs = new SharedPrefs(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ranking_list_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is still null when the no-argument constructor was used, so the host activity
        // takes its place.
        if (context == null) {
            context = getActivity();
        }
        requester = HttpManager.getInstance(context);
        prefs = new SharedPrefs(getActivity());
        // Example: a stored width of 1090 gives (1090 - 10) / 4 = 270 per column, with the center
        // header taking twice that.
        columnWidth = (prefs.getInt("display_width", 0) - (10)) / 4;
        initViews();
        // RankingListCallback dismisses this loading dialog on every outcome.
        CommonUtils.showLoading(getActivity());
        requestRankings();
    }

    private void initViews() {
        leftHeader = (TextView) rootView.findViewById(R.id.ranking_list_header_left);
        // The left and right headers take one column each and the center takes two, so together
        // the headers span all four.
        leftHeader.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        centerHeader = (TextView) rootView.findViewById(R.id.ranking_list_header_center);
        centerHeader.setLayoutParams(new LinearLayout.LayoutParams(columnWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleHeader = (TextView) rootView.findViewById(R.id.ranking_list_header_right);
        titleHeader.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_rankings_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        listView = (MyListView) rootView.findViewById(R.id.ranking_list);
        listView.setOnItemClickListener(this);
        // Any existing footer is removed before the none_more footer is added, and that footer
        // stays at the end of the list.
        listView.removeFootView();
        emptyView = (ImageView) rootView.findViewById(R.id.none_data_top);
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.none_more, null);
        listView.addFooterView(footerView);
        // Mode 0 ranks by gold count (金币数) and requests type 1; any other mode ranks by trade
        // volume (交易量) with type 0.
        switch (mode) {
            case 0:
                titleHeader.setText("金币数");
                rankType = 1;
                break;

            default:
                titleHeader.setText("交易量");
                rankType = 0;
                break;
        }
    }

    private void requestRankings() {
        RequestParams params = new RequestParams();
        // rankType is set in initViews, so this request must not run before it.
        params.put("type", rankType);
        requester.get(context, Constants.RANKINGLIST_URL, params, callback);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check skips the footer row, whose position equals items.size(), and any tap
        // while the list is still empty.
        if (items.size() > 0 && position < items.size()) {
            Intent intent = new Intent(context, CarBussDetailNewActivity.class);
            // Passing the bean as an intent extra requires CarBussBean to be Serializable or
            // Parcelable.
            intent.putExtra("carBussBean", items.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh re-sends the same request; the callback passes the new items to the existing
        // adapter and stops the spinner.
        requestRankings();
    }
}
