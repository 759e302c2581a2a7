/*
 * Applies the results of group actions in ChatGroupDetailActivity on the handler's looper. Message
 * 0, which shows the quit-success toast, clears the local conversation for groupId and sets both
 * per-group preference flags built from the two string resources to false. It then dismisses
 * progress and finishes the open ChatActivity if there is one. Message 1 only shows a toast that
 * the history was cleared.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMChatManager;
import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

class GroupQuitHandler extends Handler {

    final ChatGroupDetailActivity activity;
    GroupQuitHandler(ChatGroupDetailActivity act){
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                EMChatManager.getInstance().clearConversation(activity.groupId);
                activity.myShare.put(activity.getString(R.string.chat_groupchat_qunzhu, activity.groupId), false);
                activity.myShare.put(activity.getString(R.string.chat_groupchat_cengyuan, activity.groupId), false);


                CommonUtils.showToast(activity.mCtx, "退出群组成功");
                activity.dismissProgress();

                if (ChatActivity.instance != null) {
                    ChatActivity.instance.finish();
                }
                break;
            case 1:
                CommonUtils.showToast(activity.mCtx, "消息记录已清空");
                break;
        }
        super.handleMessage(msg);
    }
}
