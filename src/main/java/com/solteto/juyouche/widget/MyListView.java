/*
 * Extends a list with a load-more footer and reports the scroll position to a listener. The footer
 * has three states: normal shows a hint text, loading shows a progress view, and over hides both.
 * When scrolling stops with the last row visible and the footer in normal state, the list switches
 * to loading and calls onLoadMore. The caller must then call onLoadMoreComplete, which returns to
 * normal on success or goes to over on failure, so a failure stops further loads. Every scroll
 * also tells the listener whether the first visible item is past position zero.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private Context mCtx = null;
	private View mFootView;
	private View mLoadMoreView;
	private TextView mLoadMoreTextView;
	private View mLoadingView;

	public static interface IListViewState {

		int LVS_NORMAL = 0;
		int LVS_PULL_REFRESH = 1;
		int LVS_RELEASE_REFRESH = 2;
		int LVS_LOADING = 3;
	}

	public static interface ILoadMoreViewState {
		int LMVS_NORMAL = 0;
		int LMVS_LOADING = 1;
		int LMVS_OVER = 2;
	}

	/**
	 * Only LMVS_NORMAL allows a new load, which keeps a load that is already pending from being
	 * started twice.
	 */
	private int mLoadMoreState = ILoadMoreViewState.LMVS_NORMAL;

	/**
	 * Cached from onScroll so onScrollStateChanged can tell whether the last row is visible.
	 */
	private int mTotalItemCount;

	private boolean isShowTop = false;

	public static interface IOnLoadMoreListener {
		void onLoadMore();

		void onShowTop(boolean isShowTop);

	}

	private IOnLoadMoreListener mLoadMoreListener;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mCtx = context;
		initLoadMoreView(context);
		setOnScrollListener(this);
	}

	private void initLoadMoreView(Context context) {

		mFootView = LayoutInflater.from(context).inflate(R.layout.list_foot,
				null);
		mLoadMoreView = mFootView.findViewById(R.id.load_more_layout);
		mLoadMoreTextView = (TextView) mFootView
				.findViewById(R.id.load_more_tv);
		mLoadingView = mFootView.findViewById(R.id.loading);
		addFooterView(mFootView);
	}

	private void updateLoadMoreViewState(int state) {
		switch (state) {
		case ILoadMoreViewState.LMVS_NORMAL:

			mLoadingView.setVisibility(View.GONE);
			mLoadMoreTextView.setVisibility(View.VISIBLE);
			mLoadMoreTextView.setText(mCtx.getString(R.string.load_more_hint));
			break;

		case ILoadMoreViewState.LMVS_LOADING:

			mLoadingView.setVisibility(View.VISIBLE);
			mLoadMoreTextView.setVisibility(View.GONE);
			break;

		case ILoadMoreViewState.LMVS_OVER:

			mLoadingView.setVisibility(View.GONE);
			mLoadMoreTextView.setVisibility(View.GONE);
			mLoadMoreTextView.setText("");

			break;
		}

		// The state is stored after the views are updated; an unknown value changes no views but
		// still becomes the state.
		mLoadMoreState = state;
	}

	public void onLoadMoreComplete(boolean isSuccess) {
		if (isSuccess) {
			updateLoadMoreViewState(ILoadMoreViewState.LMVS_NORMAL);
		} else {
			updateLoadMoreViewState(ILoadMoreViewState.LMVS_OVER);
		}
	}

	public void setOnLoadMoreListener(IOnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mTotalItemCount = totalItemCount;
		if (mLoadMoreListener != null) {

            // onShowTop fires on every scroll callback, not only when the answer changes.
            if ( firstVisibleItem > 0 ) {
            	mLoadMoreListener.onShowTop(true);
            } else {
            	mLoadMoreListener.onShowTop(false);
            }
        }

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// The footer counts toward the item count, so this holds when the footer row itself is the
		// last visible position.
		if (getLastVisiblePosition() == mTotalItemCount - 1) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				if (mLoadMoreListener != null) {
					if (mLoadMoreState == ILoadMoreViewState.LMVS_NORMAL) {
						updateLoadMoreViewState(ILoadMoreViewState.LMVS_LOADING);

						mLoadMoreListener.onLoadMore();
					}
				}
			}
		}

	}

	public void removeFootView() {
		removeFooterView(mFootView);
	}
}
