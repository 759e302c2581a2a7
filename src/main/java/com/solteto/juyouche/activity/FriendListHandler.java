/*
 * Applies a finished friend-list load or delete to the UI on the looper of the thread that created
 * it, when it receives message 0. It creates and binds the adapter on first use and otherwise
 * hands it the updated list, then ends the refreshing state and hides the loading indicator.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.CarBussAdapter;
import com.solteto.juyouche.utils.CommonUtils;

class FriendListHandler extends Handler {

    final FriendListFragment fragment;

    FriendListHandler(FriendListFragment frag){
        fragment = frag;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (fragment.adapter == null) {
                    fragment.adapter = new CarBussAdapter(fragment.context, fragment.friends);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.setItems(fragment.friends);
                }

                fragment.refreshing = false;
                fragment.refreshLayout.setRefreshing(false);

                CommonUtils.dismissLoading();
                break;
        }
        super.handleMessage(msg);
    }
}
