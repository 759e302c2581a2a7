/*
 * Adds pull-up paging to a pull-down refresh layout whose first child is a ListView. The list is
 * found on the first layout pass and given this class as its scroll listener. A load starts when a
 * touch ends or the list scrolls, if four things hold: the last item is visible, no load is
 * running, the finger moved up at least the touch slop, and paging is enabled through setNextText
 * or setfootShow. Starting a load adds a footer and calls onLoad. onRefreshComplete or
 * setLoading(false) removes the footer and clears the recorded touch positions. Scrolling also
 * toggles a back-to-top flag around row visibleCount.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private View mListViewFooter;
    /**
     * Raw screen Y of the last ACTION_DOWN, compared with mLastY in isPullUp.
     */
    private int mYDown;
    private int mLastY;
    private boolean isLoading = false; // 是否加载中
    private boolean footIsShow = false;//是否显示分页底部
    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private boolean isShowTop = false;//分页显示返回顶部按钮切换条件
    private int visibleCount = 5;//第几行时显示返回顶部按钮
    /**
     * Minimum travel, taken from the system view configuration, before a move counts as a pull-up.
     */
    private int mTouchSlop;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent and reused for every load.
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);

    }

    /**
     * 是否可以加载更多, 条件是到了最底部, listview不在加载中, 为上拉操作, 且显示分页底部.
     *
     * @return
     */
    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp()&&footIsShow;
    }

    /**
     * 判断是否到了最底部
     */
    private boolean isBottom() {

        // True when the last adapter position is visible; with 20 items, position 19 must be on
        // screen.
        return mListView != null && mListView.getAdapter() != null && mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
    }

    /**
     * 是否是上拉操作
     *
     * @return
     */
    private boolean isPullUp() {
        // Screen Y grows downward, so an upward finger gives a positive difference: down at 800,
        // last move at 760 and a slop of 16 counts as a pull-up.
        return (mYDown - mLastY) >= mTouchSlop;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so they stay comparable while the list
                // scrolls under the finger.
                mYDown = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                if (canLoad()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the refresh gesture and list scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取ListView对象
     */
    private void getListView() {
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
                // 设置滚动监听器给ListView, 使得滚动的情况下也可以自动加载
                mListView.setOnScrollListener(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The child only exists after inflation, so the lookup waits for layout; once the list is
        // found it is not repeated.
        if (mListView == null) {
            getListView();
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (canLoad()) {
            loadData();
        }
        //firstVisibleItem为可见项中第一个可见的item
        if (!isShowTop && firstVisibleItem > visibleCount) {
            isShowTop = true;
            if (mOnLoadListener != null) {
                mOnLoadListener.onShowTop(isShowTop);
            }
        } else if (isShowTop && firstVisibleItem < visibleCount) {
            isShowTop = false;
            if (mOnLoadListener != null) {
                mOnLoadListener.onShowTop(isShowTop);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void loadData() {
        if (mOnLoadListener != null) {
            // 设置状态
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            mListView.addFooterView(mListViewFooter);
        } else {
            if (mListView != null) {
                mListView.removeFooterView(mListViewFooter);
            }

            // Zeroing both positions makes isPullUp false until a new gesture, so a scroll right
            // after a load cannot start another one.
            mYDown = 0;
            mLastY = 0;
        }
    }


    public void onRefreshComplete() {
        setRefreshing(false);
        setLoading(false);
    }

    /**
     * 分页底部提示: 还有下一页时可上拉加载, 已加载全部时不再加载.
     */
    public void setNextText(String text) {
        // Paging is on only when the text equals the drop-up-to-load constant; any other text
        // turns it off.
        footIsShow = Constants.REFRESH_DROP_UP_TO_LOAD.equals(text);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    public void setfootShow(boolean flag) {
         footIsShow = flag;
    }

    public interface OnLoadListener {
        void onLoad();

        void onShowTop(boolean isShow);
    }
}
