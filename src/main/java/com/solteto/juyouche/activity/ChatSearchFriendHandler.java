/*
 * Main-thread handler that shows the activity's current members list on message 0. The first time
 * it builds the adapter and wires add clicks through SearchFriendItemClickListener; after that it
 * only swaps in the new list. Either way the empty view is hidden and the progress dismissed.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.juyouche.adapter.ContactMemberAdapter;

class ChatSearchFriendHandler extends Handler{
	ChatSearchFriendActivity activity = null;
	
	ChatSearchFriendHandler(ChatSearchFriendActivity a){
		this.activity = a;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(activity.adapter == null){
				activity.adapter = new ContactMemberAdapter(activity.mCtx, activity.members);
				activity.adapter.setOnAddListener(new SearchFriendItemClickListener(this));
				activity.resultListView.setAdapter(activity.adapter);
			}else{
				activity.adapter.setItems(activity.members);
			}
			activity.emptyView.setVisibility(View.GONE);
			activity.resultListView.setVisibility(View.VISIBLE);
			activity.dismissProgress();
			break;
		}
		super.handleMessage(msg);
	}
	
}
