/*
 * Handles the ranking list reply for RankingListFragment, writing straight into the fragment's
 * fields. A retcode of 1 with a non-empty list parses CarBussBean items and shows them, creating
 * the adapter on first load and updating it on refresh. An empty list shows the no-data image, and
 * any other retcode toasts retmsg. Network errors show the no-network image. Every path stops the
 * swipe spinner and dismisses the loading dialog.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarBussRankAdapter;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RankingListCallback implements ApiCallback {
    final RankingListFragment fragment;

    RankingListCallback(RankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkError() {
        // The list is hidden so that the no-network image replaces any rankings shown before.
        fragment.refreshLayout.setRefreshing(false);
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.listView.setVisibility(View.GONE);
        fragment.emptyView.setImageResource(R.drawable.error_no_network);
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int retcode = jsonObj.optInt("retcode");

                if (retcode == 1) {
                    JSONArray array = jsonObj.optJSONArray("list");

                    // A missing or empty list shows the no-data image.
                    if (array != null && array.length() > 0) {
                        // The parsed list replaces fragment.items, which onItemClick indexes, so
                        // taps match the rankings just loaded.
                        fragment.items = JsonUtils.parseList(array, CarBussBean.class);

                        // If parsing returns an empty list, the no-data image is shown, the same
                        // as for a missing or empty array.
                        if (fragment.items.size() > 0) {
                            if (fragment.adapter == null) {
                                // The adapter takes the fragment's mode and columnWidth, the same
                                // values initViews used to lay out the header columns.
                                fragment.adapter = new CarBussRankAdapter(fragment.context, fragment.items, fragment.mode, fragment.columnWidth);
                                fragment.listView.setAdapter(fragment.adapter);
                            } else {
                                fragment.adapter.setItems(fragment.items);
                            }
                            fragment.listView.setVisibility(View.VISIBLE);
                            fragment.emptyView.setVisibility(View.GONE);
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.listView.setVisibility(View.GONE);
                            fragment.emptyView.setImageResource(R.drawable.error_no_data);
                        }
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyView.setImageResource(R.drawable.error_no_data);
                    }
                } else {
                    // On an error retcode the list and the empty view keep their current
                    // visibility; only the message is shown.
                    String message = jsonObj.optString("retmsg");
                    CommonUtils.showToast(fragment.context, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The refresh spinner stops and the loading dialog is dismissed even for a null or
        // unparseable result.
        fragment.refreshLayout.setRefreshing(false);
        CommonUtils.dismissLoading();
    }

    @Override
    public void onFailure(String msg) {
        // A failure only toasts; unlike onNetworkError, it leaves the list and the empty view as
        // they were.
        CommonUtils.showToast(fragment.context, fragment.getString(R.string.common_error_msg));
        fragment.refreshLayout.setRefreshing(false);
        CommonUtils.dismissLoading();
    }
}
