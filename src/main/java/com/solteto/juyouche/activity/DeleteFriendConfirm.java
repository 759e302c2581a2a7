/*
 * Dialog callback created for one long-pressed friend row. Confirming records that row's position
 * and chat id on the fragment and sends the delete request whose reply DeleteFriendCallback
 * handles; cancelling does nothing.
 */
package com.solteto.juyouche.activity;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogCallback;

class DeleteFriendConfirm implements DialogCallback {

    final FriendListFragment fragment;
    final int position;
    DeleteFriendConfirm(FriendListFragment fra,int pos){
        fragment = fra;
        position = pos;
    }
    @Override
    public void cancel() {}

    @Override
    public void confirm() {
        CommonUtils.showLoading(fragment.context);

        // Stored on the fragment because DeleteFriendCallback reads these two fields when the
        // reply arrives.
        fragment.deletePosition = position;
        String merchantid = fragment.friends.get(position).getId();
        fragment.deleteImid = fragment.friends.get(position).getImid();

        RequestParams reqParams = new RequestParams();
        reqParams.put("merchantid", merchantid);

        fragment.friendManager.get(fragment.context, Constants.DELFRIEND_URL, reqParams, fragment.deleteCallback);

    }

    @Override
    public void itemData(Object obj) {}
}
