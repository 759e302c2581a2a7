/*
 * Shows the user's friend list with pull-to-refresh, a letter side bar and a sort-key header. It
 * opens a chat on tap and offers deletion on long press. Loading goes through FriendListCallback
 * and FriendListParser, which fill friends and sortKeyPositions, then through FriendListHandler,
 * which binds them to the list view and clears the refreshing flag. Deletion runs through
 * DeleteFriendConfirm and DeleteFriendCallback, which share deletePosition and deleteImid with
 * this fragment.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarBussAdapter;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ApiRequest;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.widget.RightCharacterView;
import com.solteto.juyouche.widget.RightCharacterView.OnTouchingLetterChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class FriendListFragment extends Fragment implements OnRefreshListener, OnScrollListener,
        android.widget.AdapterView.OnItemClickListener, OnItemLongClickListener, OnTouchingLetterChangedListener{

    /**
     * Either passed to the two-argument constructor or, if still null, taken from the activity in
     * onAttach.
     */
    Context context = null;
    /**
     * Set only by the two-argument constructor; FriendListCallback checks it for null before
     * sending message 270.
     */
    Handler handler = null;

    private View rootView = null;

    SwipeRefreshLayout refreshLayout         = null;
    ListView           listView              = null;
    private LinearLayout headerLayout           = null;
    private TextView     sortKeyText           = null;
    private RightCharacterView letterBar     = null;
    private RelativeLayout letterHintLayout = null;
    private TextView       letterHintText   = null;

    HttpManager friendManager = null;

    /**
     * Maps each sort key to the index of its first friend in friends; FriendListParser rebuilds it
     * and the letter bar uses it to jump.
     */
    HashMap<String, Integer> sortKeyPositions = new HashMap<String, Integer>();

    /**
     * Given to the adapter when it is bound; each parse inserts the fixed contact at index 0.
     */
    List<CarBussBean> friends = new ArrayList<CarBussBean>();

    CarBussAdapter adapter = null;

    /**
     * Set by DeleteFriendConfirm and read by DeleteFriendCallback when the server reply arrives.
     */
    int    deletePosition = 0;
    String deleteImid     = "";

    /**
     * True from the start of a load until FriendListHandler rebinds the list. While it is true,
     * taps are ignored and onResume starts no second load, and FriendListParser clears the old
     * list before adding.
     */
    boolean          refreshing   = false;
    /**
     * The hosting activity, cast in onAttach; if the activity does not implement
     * OnFriendListChangedListener, attaching throws ClassCastException.
     */
    OnFriendListChangedListener listener = null;

    Handler dataHandler = new FriendListHandler(this);// 刷新数据

    ApiCallback deleteCallback = new DeleteFriendCallback(this);


    /**
     * Used when the framework re-creates the fragment; context then comes from onAttach and
     * handler stays null.
     */
    public FriendListFragment() {
    }

    public FriendListFragment(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 初始化布局控件
     */
    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_friend_list);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        listView = (ListView) rootView.findViewById(R.id.lv_friend_list);
        listView.setOnScrollListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);

        headerLayout  = (LinearLayout) rootView.findViewById(R.id.friend_info_layout);
        sortKeyText = (TextView) rootView.findViewById(R.id.class_name_tv);

        letterBar = (RightCharacterView) rootView.findViewById(R.id.right_character_view);
        letterBar.setVisibility(View.VISIBLE);
        letterBar.setOnTouchingLetterChangedListener(this);
        letterHintLayout = (RelativeLayout) rootView.findViewById(R.id.letter_hint_layout);
        letterHintText = (TextView) rootView.findViewById(R.id.letter_hint_text);
    }

    /**
     * 获取好友列表
     */
    public void loadFriendList() {
        // Each call creates a new callback; whether results replace or extend friends depends on
        // refreshing at parse time.
        ApiRequest.send(context, Constants.FRIENDLIST_URL, new RequestParams(),
                        new FriendListCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, after onCreateView has set rootView.
        initViews();

        // This loading indicator is dismissed when the first load finishes or fails.
        CommonUtils.showLoading(context);
        // DeleteFriendConfirm uses this to send the delete request.
        friendManager = HttpManager.getInstance(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (context == null) {
            context = activity;
        }
        listener = (OnFriendListChangedListener)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_friend_list, null);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignored while refreshing, because the parser may be clearing and refilling friends on
        // another thread.
        if (!refreshing && friends.size() > 0) {
            // 进入聊天页面
            CarBussBean user = friends.get(position);

            Intent intent = new Intent(context, ChatActivity.class);
            // it is single chat
            intent.putExtra("chatType", 1);
            intent.putExtra("msg_type", 0);
            intent.putExtra("friend_imid", user.getImid());
            intent.putExtra("friend_name", user.getName());
            intent.putExtra("friend_photo", user.getLogo());
            intent.putExtra("friend_phone", user.getPhone());

            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (friends.size() > 0 && position > 0) {// 首项客服不能删除
            DialogUtils.showTwoButtonDialog(context, getString(R.string.setting_prompt_notice), "您确定要删除该好友吗？",
                                            getString(R.string.setting_btn_confirm), getString(R.string.setting_btn_cancel),
                                            new DeleteFriendConfirm(this, position));
        }
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads even if a load is already running.
        refreshing = true;
        loadFriendList();
    }


    @Override
    public void onResume() {
        // Skips the load when one is already in progress, for example one started by a pull.
        if (!refreshing) {
            refreshing = true;
            loadFriendList();
        }
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (friends.size() > 0) {
            // firstVisibleItem indexes friends directly, so the header shows the sort key of the
            // top row; the fixed first contact shows "*".
            CarBussBean user = friends.get(firstVisibleItem);
            sortKeyText.setText(user.getSortkey());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onTouchingLetterChanged(String s, boolean flag) {
        // flag true means a letter is being touched: the hint overlay replaces the header and the
        // list jumps to the first friend with that key. A letter with no friends leaves the
        // position as it is. flag false hides the hint and restores the header.
        if (flag) {
            if (!letterHintLayout.isShown()) {
                letterHintLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
            }
            letterHintText.setText(s);

            if (listView.isShown() && friends != null && friends.size() > 0 && sortKeyPositions.size() > 0) {
                if (sortKeyPositions.containsKey(s)) {
                    int position = sortKeyPositions.get(s).intValue();
                    listView.setSelection(position);
                }
            }
        } else {
            if (letterHintLayout.isShown()) {
                letterHintLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
