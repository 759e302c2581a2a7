// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMGroup: a chat group: its id, name and member user names. EMGroupManager keeps them.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

	private final String groupId;
	private String groupName;
	private final List<String> members = new ArrayList<String>();

	EMGroup(String groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

	public synchronized String getGroupName() {
		return groupName;
	}

	synchronized void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	// A copy of the member user names, in joining order.
	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	synchronized void addMember(String user) {
		if (!members.contains(user)) {
			members.add(user);
		}
	}

	synchronized void removeMember(String user) {
		members.remove(user);
	}

	synchronized boolean hasMember(String user) {
		return members.contains(user);
	}
}
