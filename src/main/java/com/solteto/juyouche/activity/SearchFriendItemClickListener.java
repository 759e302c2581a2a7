/*
 * Add-button listener for search results that asks ChatSearchFriendActivity to add the member at
 * that position, passing false as the second argument.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.adapter.ContactActionListener2;

class SearchFriendItemClickListener implements ContactActionListener2{
	ChatSearchFriendHandler parent = null;
	
	SearchFriendItemClickListener(ChatSearchFriendHandler h){
		this.parent = h;
	}

	@Override
	public void onAddClick(View view, int position) {
		parent.activity.addFriend(position,false);
	}

}
