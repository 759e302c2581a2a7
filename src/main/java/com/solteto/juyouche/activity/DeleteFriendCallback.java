/*
 * Handles the server reply to a delete-friend request sent by DeleteFriendConfirm, which stores
 * deletePosition and deleteImid on the fragment beforehand. On retcode 1 it removes that friend
 * from the list, deletes the chat conversation for deleteImid, notifies the hosting activity and
 * asks the fragment's data handler to rebind the list. Other outcomes show a toast and hide the
 * loading indicator.
 */
package com.solteto.juyouche.activity;

import com.easemob.chat.EMChatManager;

import org.json.JSONObject;

import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class DeleteFriendCallback implements ApiCallback {

    final FriendListFragment fragment;

    DeleteFriendCallback(FriendListFragment frag){
        fragment = frag;
    }
    @Override
    public void onNetworkError() {
        CommonUtils.showToast(fragment.context, "网络异常，请重试");
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(String content) {
        if (!"".equals(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int retCode = jsonObject.optInt("retcode");
                if (retCode == 1) {// 删除好友成功
                    CommonUtils.showToast(fragment.context, "删除好友成功");

                    // Removes by the index saved in confirm, so the list must still be in the same
                    // order for this to hit the chosen friend.
                    fragment.friends.remove(fragment.deletePosition);
                    EMChatManager.getInstance().deleteConversation(fragment.deleteImid);

                    fragment.listener.refresh();

                    // Loading is not dismissed here; FriendListHandler dismisses it when it
                    // handles message 0.
                    fragment.dataHandler.sendEmptyMessage(0);
                } else {
                    CommonUtils.showToast(fragment.context, jsonObject.optString("retmsg"));
                    CommonUtils.dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String content) {
        CommonUtils.showToast(fragment.context, "请求失败，请重试");
        CommonUtils.dismissLoading();
    }
}
