// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMGroupManager: the chat groups of the whole process (kept in memory) and the signed-in user's
// membership: list, join, exit, look up.
// The real service has its groups on its server; in the stand-in a group exists once
// registerGroup(groupId, name) has been called (by a test or the server replacement, with the
// same group id that the app server's group list hands out). joinGroup refuses other ids.
// A group message is delivered to every member but the writer (see EMChatManager).
package com.easemob.chat;

import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

	private static final EMGroupManager INSTANCE = new EMGroupManager();

	private static final Map<String, EMGroup> GROUPS = new LinkedHashMap<String, EMGroup>();

	private EMGroupManager() {
	}

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	// The stand-in's way to create a group (or rename a known one); returns it.
	public EMGroup registerGroup(String groupId, String groupName) {
		if (groupId == null || groupId.length() == 0) {
			throw new IllegalArgumentException("group id is empty");
		}
		synchronized (GROUPS) {
			EMGroup group = GROUPS.get(groupId);
			if (group == null) {
				group = new EMGroup(groupId, groupName);
				GROUPS.put(groupId, group);
			} else {
				group.setGroupName(groupName);
			}
			return group;
		}
	}

	// Calls back, on a background thread that the call waits for, with the signed-in user's groups.
	public void asyncGetGroupsFromServer(final EMValueCallBack<List<EMGroup>> callback) {
		EMChatManager.runAndWait(new Runnable() {
			@Override
			public void run() {
				if (EMChatManager.getInstance().getCurrentUser() == null) {
					callback.onError(EMChatManager.ERROR, "not signed in");
				} else {
					callback.onSuccess(getAllGroups());
				}
			}
		});
	}

	// The groups are kept in memory, so there is nothing to load.
	public void loadAllGroups() {
	}

	// The groups the signed-in user is a member of.
	public List<EMGroup> getAllGroups() {
		List<EMGroup> joined = new ArrayList<EMGroup>();
		String user = EMChatManager.getInstance().getCurrentUser();
		synchronized (GROUPS) {
			for (EMGroup group : GROUPS.values()) {
				if (user != null && group.hasMember(user)) {
					joined.add(group);
				}
			}
		}
		return joined;
	}

	// The group with this id, or null when it is unknown.
	public EMGroup getGroup(String groupId) {
		synchronized (GROUPS) {
			return GROUPS.get(groupId);
		}
	}

	public void joinGroup(String groupId) throws EaseMobException {
		knownGroup(groupId).addMember(signedInUser());
	}

	public void exitFromGroup(String groupId) throws EaseMobException {
		knownGroup(groupId).removeMember(signedInUser());
	}

	private EMGroup knownGroup(String groupId) throws EaseMobException {
		EMGroup group = groupId == null ? null : getGroup(groupId);
		if (group == null) {
			throw new EaseMobException("unknown group: \"" + groupId + "\"");
		}
		return group;
	}

	private static String signedInUser() throws EaseMobException {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null) {
			throw new EaseMobException("not signed in");
		}
		return user;
	}

	// The members of a group, empty for an unknown one.
	static List<String> membersOf(String groupId) {
		EMGroup group = getInstance().getGroup(groupId);
		return group == null ? new ArrayList<String>() : group.getMembers();
	}
}
