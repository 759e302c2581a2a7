/*
 * Runs when the async group fetch started after login finishes: on success it asks the group
 * manager to load all groups, and it ignores errors.
 */
package com.solteto.juyouche.http;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.List;

class GroupsCallback implements EMValueCallBack {
	
	final LoginCallback loginCallback;

	GroupsCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}
	
	public void onGroupsLoaded(List<EMGroup> groups) {
		EMGroupManager.getInstance().loadAllGroups();
	}

	@Override
	public void onError(int code, String message) {
	}
	
	@Override
	public void onSuccess(Object sortList) {
		// The result arrives as an Object and is cast without a type check.
		onGroupsLoaded((List<EMGroup>) sortList);
	}
}
