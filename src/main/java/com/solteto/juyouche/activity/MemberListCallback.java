/*
 * Handles one page of group members for ChatGroupChengyuanListActivity, serving both refresh and
 * load-more. A successful page replaces the list when isRefresh is set and otherwise appends to
 * it. It then binds or updates the adapter, works out hasMore from totalrow and nextstart, and
 * switches between the list and an empty-data image. Network errors show a no-network image, and a
 * 401 retcode calls showTokenOut.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ContactMemberAdapter;
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MemberListCallback implements ApiCallback {

    final ChatGroupChengyuanListActivity activity;
    MemberListCallback(ChatGroupChengyuanListActivity act){
        activity = act;
    }
    @Override
    public void onNetworkError() {
        activity.swipeLayout.setRefreshing(false);
        activity.memberListView.setVisibility(View.GONE);
        activity.emptyImage.setVisibility(View.VISIBLE);
        activity.emptyImage.setImageResource(R.drawable.no_net);

        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String content) {
        if (content != null) {
            try {
                JSONObject dataObject = new JSONObject(content);
                int retCode = dataObject.optInt("retcode");
                if (retCode == 1) {
                    // Both values default to 0 when the keys are missing, in which case hasMore
                    // becomes false.
                    activity.nextStart = dataObject.optInt("nextstart");
                    activity.totalRow = dataObject.optInt("totalrow");

                    JSONArray array = dataObject.optJSONArray("list");

                    // Clearing only after a successful reply keeps the old rows when a refresh
                    // fails.
                    if (activity.isRefresh) {
                        activity.memberList.clear();
                    }

                    if (array != null && array.length() > 0) {
                        //解析json
                        List<ContactMemberBean> members = JsonUtils.parseList(array, ContactMemberBean.class);
                        // A null result from parseList adds nothing.
                        if (members != null)
                            activity.memberList.addAll(members);
                    }

                    if (activity.memberAdapter == null) {
                        activity.memberAdapter = new ContactMemberAdapter(activity.mCtx, activity.memberList);
                        // The add listener is attached only when the adapter is first created;
                        // later pages reuse it.
                        activity.memberAdapter.setOnAddListener(new MemberClickListener(this));

                        activity.memberListView.setAdapter(activity.memberAdapter);
                    } else {
                        activity.memberAdapter.setItems(activity.memberList);
                    }

                    // For example, totalrow 45 with nextstart 20 leaves more rows to load;
                    // nextstart of 45 or more ends paging.
                    if (activity.totalRow > activity.nextStart) {
                        activity.hasMore = true;
                    } else {
                        activity.hasMore = false;
                    }
                    activity.memberListView.onLoadMoreComplete(activity.hasMore);

                    // Reset so that later replies append unless isRefresh is set again.
                    activity.isRefresh = false;

                    if (activity.memberList.size() > 0) {
                        activity.emptyImage.setVisibility(View.GONE);
                        activity.swipeLayout.setVisibility(View.VISIBLE);
                        activity.memberListView.setVisibility(View.VISIBLE);
                    } else {
                        activity.emptyImage.setVisibility(View.VISIBLE);
                        activity.memberListView.setVisibility(View.GONE);
                        activity.emptyImage.setImageResource(R.drawable.no_data);
                    }
                    activity.swipeLayout.setRefreshing(false);
                } else if (retCode == 401) {// 未获取授权
                    activity.showTokenOut();
                } else {
                    String retMsg = dataObject.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every success reply, including when content is null or parsing throws.
        activity.dismissProgress();
    }

    @Override
    public void onFailure(String content) {
        activity.swipeLayout.setRefreshing(false);
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.requesting_error));
        activity.dismissProgress();
    }
}
