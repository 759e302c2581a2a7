/*
 * Handles group responses for GroupListFragment, branching on the owner's pageStart field. Value 0
 * hands the JSON to a GroupListParser on a new thread, which fills groups and then messages the
 * handler. Value 1 sets hasgroup to 1 on the group at pageIndex, stores its id in keyword and
 * messages the handler directly. A non-1 retcode, a failure or a network error toasts a message
 * and dismisses the loading dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class JoinGroupCallback implements ApiCallback {
    final GroupListFragment owner;

    JoinGroupCallback(GroupListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(owner.context, "网络异常，请重试");
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(String result) {
        if (!"".equals(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.optInt("retcode");
                if (status == 1) {
                    switch (owner.pageStart) {
                        case 0:
                            // Parsing, pinyin conversion and sorting all happen off the callback's
                            // thread; UI work waits for the parser's handler message.
                            new Thread(new GroupListParser(this, json)).start();
                            break;
                        case 1:
                            GroupBean group = (GroupBean) owner.groups
                                    .get(owner.pageIndex);
                            group.setHasgroup(1);
                            // keyword receives the group id before the handler is messaged, so the
                            // handler's code sees the new value.
                            owner.keyword = group.getGroupid();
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
