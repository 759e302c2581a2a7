/*
 * Receives the friend-list response requested by FriendListFragment.loadFriendList. Errors clear
 * the fragment's refreshing flag and hide the loading indicator. A 401, given either as HTTP
 * status or as retcode, sends message 270 to the handler the fragment was constructed with, if
 * there is one. A successful reply is parsed on a new thread by FriendListParser, which later
 * posts message 0 to the fragment's data handler.
 */
package com.solteto.juyouche.activity;

import org.json.JSONObject;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;

class FriendListCallback implements ApiListener {

    final FriendListFragment fragment;

    FriendListCallback(FriendListFragment frag){
        fragment = frag;
    }
    @Override
    public void onNetworkError() {
        fragment.refreshing = false;
        CommonUtils.showToast(fragment.context, "网络异常，请重试");
        CommonUtils.dismissLoading();
    }

    @Override
    public void onHttpError(int code, String msg) {
        fragment.refreshing = false;
        switch (code) {
            case 401:
                if (fragment.handler != null) {
                    fragment.handler.sendEmptyMessage(270);
                }
                CommonUtils.dismissLoading();
                break;
            default:
                CommonUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.requesting_error));
                CommonUtils.dismissLoading();
                break;
        }
    }

    @Override
    public void onSuccess(String content) {
        if(!"".equals(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int retCode = jsonObject.optInt("retcode");
                if (retCode == 1) {
                    // Parsing and sorting run off the calling thread; refreshing stays true until
                    // FriendListHandler clears it, and the parser reads it to decide whether to
                    // drop the old list.
                    Thread thread = new Thread(new FriendListParser(this, jsonObject));
                    thread.start();
                } else if (retCode == 401) {// 授权失败
                    if (fragment.handler != null) {
                        fragment.handler.sendEmptyMessage(270);
                    }
                    CommonUtils.dismissLoading();
                } else {
                    fragment.refreshing = false;
                    CommonUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.requesting_error));
                    CommonUtils.dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
