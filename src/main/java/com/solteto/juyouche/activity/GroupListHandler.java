/*
 * Applies loaded group data to the list. Message 0 binds owner.groups to a new GroupAdapter2 the
 * first time, or hands the list to the existing adapter later, and then dismisses the loading
 * dialog. Other message codes are ignored.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.GroupAdapter2;
import com.solteto.juyouche.utils.CommonUtils;

class GroupListHandler extends Handler {
    final GroupListFragment2 owner;

    GroupListHandler(GroupListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (owner.adapter == null) {
                    owner.adapter = new GroupAdapter2(owner.context,
                            owner.groups);
                    owner.listView.setAdapter(owner.adapter);
                } else {
                    // setGroups receives the current list object, which GroupListCallback may have
                    // replaced since the adapter was built.
                    owner.adapter.setGroups(owner.groups);
                }
                CommonUtils.dismissLoading();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
