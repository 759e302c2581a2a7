/*
 * Handles the two kinds of group-list request made by GroupListFragment2, chosen by its
 * requestType field. Type 0 replaces the fragment's groups with the parsed list. Type 1 sets
 * hasgroup to 1 on the group at selectedIndex. Both types then send message 0 to the fragment's
 * handler, which binds the list to the adapter and dismisses the loading dialog. On a non-1
 * retcode, a failure or a network error, the loading dialog is dismissed here directly instead.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupListCallback implements ApiCallback {
    final GroupListFragment2 owner;

    GroupListCallback(GroupListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(owner.context, "网络异常，请重试");
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(String result) {
        // An empty body is skipped entirely, so neither the handler message nor dismissLoading is
        // reached on that path.
        if (!"".equals(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.optInt("retcode");
                if (status == 1) {
                    switch (owner.requestType) {
                        case 0:
                            JSONArray groupArr = json.optJSONArray("list");
                            // When the list is missing or empty, groups keeps its previous
                            // contents, yet the handler is still notified and rebinds them.
                            if (groupArr != null && groupArr.length() > 0) {
                                owner.groups = JsonUtils.parseList(groupArr,
                                        GroupBean.class);
                            }
                            owner.handler.sendEmptyMessage(0);
                            break;
                        case 1:
                            // The bean is changed in place inside the existing list, so the
                            // handler rebinds the same list object.
                            GroupBean group = owner.groups
                                    .get(owner.selectedIndex);
                            group.setHasgroup(1);
                            owner.handler.sendEmptyMessage(0);
                            break;
                        default:
                            break;
                    }
                } else {
                    String message = json.optString("retmsg");
                    CommonUtils.showToast(owner.context, message);
                    CommonUtils.dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String result) {
        CommonUtils.showToast(owner.context, "请求失败，请重试");
        CommonUtils.dismissLoading();
    }

}
