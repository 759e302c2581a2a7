/*
 * Handles message 0 for GroupListFragment by showing the fragment's groups list in its list view.
 * It creates the GroupAdapter on first use and passes new data to it after that, then starts a
 * GroupJoinTask thread and dismisses the loading dialog. Any other message code goes straight to
 * the base Handler.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.GroupAdapter;
import com.solteto.juyouche.utils.CommonUtils;

class DataHandler extends Handler {
    final GroupListFragment host;

    DataHandler(GroupListFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (host.adapter == null) {
                    host.adapter = new GroupAdapter(host.context, host.groups);
                    host.listView.setAdapter(host.adapter);
                } else {
                    host.adapter.setData(host.groups);
                }
                new Thread(new GroupJoinTask(this)).start();
                CommonUtils.dismissLoading();
                break;
        }
        super.handleMessage(msg);
    }
}
