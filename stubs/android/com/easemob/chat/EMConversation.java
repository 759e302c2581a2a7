// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMConversation: one user's messages with another user or in a group, oldest first, and how
// many received messages are unread. EMChatManager keeps the conversations of every user.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	private final String userName;
	private boolean group;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadCount;
	// Set by deleteConversation(name, isGroup, false): left out of the conversation list, with
	// its messages kept, until it is opened again or gets a message.
	boolean hidden;

	EMConversation(String userName, boolean group) {
		this.userName = userName;
		this.group = group;
	}

	// Adds a message of the signed-in user's (the chat screen adds what it is about to send).
	public void addMessage(EMMessage message) {
		add(message, false);
	}

	synchronized boolean add(EMMessage message, boolean unread) {
		for (EMMessage m : messages) {
			if (m == message || m.getMsgId().equals(message.getMsgId())) {
				return false;
			}
		}
		messages.add(message);
		if (message.getChatType() == EMMessage.ChatType.GroupChat) {
			group = true;
		}
		if (unread) {
			unreadCount++;
		}
		hidden = false;
		return true;
	}

	synchronized EMMessage find(String msgId) {
		for (EMMessage m : messages) {
			if (m.getMsgId().equals(msgId)) {
				return m;
			}
		}
		return null;
	}

	public synchronized EMMessage getMessage(int position) {
		return messages.get(position);
	}

	public synchronized void removeMessage(String msgId) {
		EMMessage message = find(msgId);
		if (message != null) {
			messages.remove(message);
		}
	}

	synchronized void clear() {
		messages.clear();
		unreadCount = 0;
	}

	public synchronized void resetUnreadMsgCount() {
		unreadCount = 0;
	}

	public synchronized int getUnreadMsgCount() {
		return unreadCount;
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	// The conversation's own list, oldest first.
	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	// The other user's name, or the group id.
	public String getUserName() {
		return userName;
	}

	public synchronized boolean isGroup() {
		return group;
	}
}
