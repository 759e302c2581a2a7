/*
 * Handles the reply to an add-friend request that ChatGroupChengyuanListActivity sends for the
 * member at selectedPosition. Progress is dismissed as soon as a reply arrives. On retcode 1 that
 * member is marked as a friend and the adapter is given the list again so the row redraws;
 * otherwise the server's retmsg is shown.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class GroupMemberAddCallback implements ApiCallback {

    final ChatGroupChengyuanListActivity activity;
    GroupMemberAddCallback(ChatGroupChengyuanListActivity act){
        activity = act;
    }
    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, "网络异常，请重试");
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String content) {
        activity.dismissProgress();

        if (!"".equals(content)) {
            try {
                JSONObject dataObject = new JSONObject(content);
                int retCode = dataObject.optInt("retcode");
                if (retCode == 1) {
                    //标记为好友
                    activity.memberList.get(activity.selectedPosition).setIsfriend(1);

                    /**
                     *  更新列表
                     */
                    activity.memberAdapter.setItems(activity.memberList);
                } else {
                    String retMsg = dataObject.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String content) {
        CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
        activity.dismissProgress();
    }
}
