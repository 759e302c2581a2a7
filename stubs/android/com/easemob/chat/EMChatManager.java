// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMChatManager: the chat service itself, kept in this process: sign-in, each user's
// conversations and messages (a static in-memory store shared by the whole process, so what
// user A sends to user B is in B's conversation with A when B signs in, and the other way),
// sending, unread counts, and the app's broadcasts.
//
// Another client writing: importMessage(message, notify) is the stand-in's way for another user
// to send (tests use it to simulate a friend writing). Build the message with
// EMMessage.createSendMessage(type), setFrom(friend), setReceipt(receiver, or the group id with
// setChatType(GroupChat)), a body and attributes. It is delivered like a sent message: the
// writer's conversation keeps it, each receiver's conversation gets a received copy with the
// same msgId (counted unread), and when the signed-in user is a receiver and notify is true the
// new-message broadcast is sent.
//
// Broadcasts (ordered, through the context given to EMChat.init):
// - getNewMessageBroadcastAction(), when a message arrives for the signed-in user: extras
//   "msgid" (String), "from" (String, the writer) and "type" (int, EMMessage.Type ordinal), and
//   the extras this app reads: "msgId", "groupChat", "groupId" and "msgCount" (all unread).
// - getDeliveryAckMessageBroadcastAction(), when a one-to-one message sent by the signed-in user
//   reached the receiver's store: extras "msgid" and "from" (the receiver).
//
// Callbacks run on a new thread, as a real SDK's would, and the call waits for that thread to
// end, so their effects are in place when the call returns.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	static final int ERROR = -1;

	private static final EMChatManager INSTANCE = new EMChatManager();

	// user name -> (other user name or group id -> conversation)
	private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<String, Map<String, EMConversation>>();

	private volatile String currentUser;
	private volatile EMChatOptions chatOptions = new EMChatOptions();

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	// Signs in when both are non-empty; the user stays signed in until another login.
	public void login(final String username, final String password, final EMCallBack callback) {
		runAndWait(new Runnable() {
			@Override
			public void run() {
				// Any non-empty password signs in, where the SDK checks it with its server.
				if (isEmpty(username) || isEmpty(password)) {
					callback.onError(ERROR, "user name or password is empty");
				} else {
					currentUser = username;
					callback.onSuccess();
				}
			}
		});
	}

	/**
	 * This is true from the first login on, whereas the SDK reports the live connection.
	 */
	public boolean isConnected() {
		return currentUser != null;
	}

	String getCurrentUser() {
		return currentUser;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public void setChatOptions(EMChatOptions options) {
		chatOptions = options;
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg." + packageName();
	}

	public String getDeliveryAckMessageBroadcastAction() {
		return "easemob.deliverymsg." + packageName();
	}

	// The signed-in user's conversation with this user or group, created on demand; null when no
	// one is signed in or the name is empty.
	public EMConversation getConversation(String username) {
		String user = currentUser;
		if (user == null || isEmpty(username)) {
			return null;
		}
		synchronized (STORE) {
			EMConversation conversation = conversationOf(user, username, false);
			conversation.hidden = false;
			return conversation;
		}
	}

	// The signed-in user's conversations by user name or group id (a copy).
	public Map<String, EMConversation> getAllConversations() {
		Map<String, EMConversation> all = new LinkedHashMap<String, EMConversation>();
		String user = currentUser;
		if (user != null) {
			synchronized (STORE) {
				for (EMConversation conversation : conversationsOf(user).values()) {
					if (!conversation.hidden) {
						all.put(conversation.getUserName(), conversation);
					}
				}
			}
		}
		return all;
	}

	// The conversations are kept in memory, so there is nothing to load.
	public void loadAllConversations() {
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	// The signed-in user's copy of the message with this id, or null.
	public EMMessage getMessage(String msgId) {
		for (EMConversation conversation : getAllConversations().values()) {
			EMMessage message = conversation.find(msgId);
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	// Empties the conversation and keeps it.
	public boolean clearConversation(String username) {
		EMConversation conversation = existing(username);
		if (conversation == null) {
			return false;
		}
		conversation.clear();
		return true;
	}

	// Removes the conversation with its messages.
	public boolean deleteConversation(String username) {
		return deleteConversation(username, false, true);
	}

	// Removes the conversation; with removeMessages false it only leaves the conversation list
	// (and the unread count) and comes back with its messages when opened or written to.
	public boolean deleteConversation(String username, boolean isGroup, boolean removeMessages) {
		String user = currentUser;
		if (user == null) {
			return false;
		}
		synchronized (STORE) {
			Map<String, EMConversation> conversations = conversationsOf(user);
			EMConversation conversation = conversations.get(username);
			if (conversation == null) {
				return false;
			}
			conversation.resetUnreadMsgCount();
			if (removeMessages) {
				conversations.remove(username);
			} else {
				conversation.hidden = true;
			}
			return true;
		}
	}

	// Sends a message of the signed-in user's: status INPROGRESS, then SUCCESS (progress 100) once
	// it is in the receivers' stores, or FAIL when no one is signed in, it has no receiver or body,
	// or its file is missing. A file body's remote url becomes a file:// url of its local file.
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		final String user = currentUser;
		final boolean[] sent = new boolean[1];
		runAndWait(new Runnable() {
			@Override
			public void run() {
				message.status = EMMessage.Status.INPROGRESS;
				message.progress = 0;
				String error = null;
				try {
					if (user == null) {
						error = "not signed in";
					} else if (isEmpty(message.getTo())) {
						error = "the message has no receiver";
					} else if (message.getBody() == null) {
						error = "the message has no body";
					} else if (message.getBody() instanceof FileMessageBody && !upload((FileMessageBody) message.getBody())) {
						error = "file not found: " + ((FileMessageBody) message.getBody()).getLocalUrl();
					}
					if (error == null) {
						message.progress = 100;
						if (callback != null) {
							callback.onProgress(100, null);
						}
						message.setFrom(user);
						message.direct = EMMessage.Direct.SEND;
						deliver(message);
					}
				} catch (RuntimeException e) {
					error = String.valueOf(e);
				}
				if (error != null) {
					message.status = EMMessage.Status.FAIL;
					if (callback != null) {
						callback.onError(ERROR, error);
					}
				} else {
					message.status = EMMessage.Status.SUCCESS;
					sent[0] = true;
					if (callback != null) {
						callback.onSuccess();
					}
				}
			}
		});
		if (sent[0] && message.isDelivered) {
			Intent ack = new Intent(getDeliveryAckMessageBroadcastAction());
			ack.putExtra("msgid", message.getMsgId());
			ack.putExtra("from", message.getTo());
			broadcast(ack);
		}
	}

	// Another client's message (see the top of this file). Runs on the calling thread.
	public void importMessage(EMMessage message, boolean notify) {
		if (isEmpty(message.getFrom())) {
			throw new IllegalArgumentException("the message has no writer (setFrom)");
		}
		if (isEmpty(message.getTo())) {
			if (message.getChatType() == EMMessage.ChatType.GroupChat || currentUser == null) {
				throw new IllegalArgumentException("the message has no receiver (setReceipt)");
			}
			message.setReceipt(currentUser);
		}
		if (message.getBody() instanceof FileMessageBody) {
			upload((FileMessageBody) message.getBody());
		}
		message.direct = EMMessage.Direct.SEND;
		message.status = EMMessage.Status.SUCCESS;
		message.progress = 100;
		List<EMMessage> arrived = deliver(message);
		if (notify) {
			for (EMMessage copy : arrived) {
				Intent intent = new Intent(getNewMessageBroadcastAction());
				intent.putExtra("msgid", copy.getMsgId());
				intent.putExtra("from", copy.getFrom());
				intent.putExtra("type", copy.getType().ordinal());
				intent.putExtra("msgId", copy.getMsgId());
				intent.putExtra("groupChat", copy.getChatType() == EMMessage.ChatType.GroupChat);
				intent.putExtra("groupId", copy.getTo());
				intent.putExtra("msgCount", getUnreadMsgsCount());
				broadcast(intent);
			}
		}
	}

	// Marks the message as read on both sides: the signed-in user's copy and the writer's.
	public void ackMessageRead(String username, String msgId) throws EaseMobException {
		String user = currentUser;
		if (user == null) {
			throw new EaseMobException("not signed in");
		}
		synchronized (STORE) {
			EMConversation own = conversationsOf(user).get(username);
			EMConversation theirs = conversationsOf(username).get(user);
			for (EMConversation conversation : new EMConversation[] { own, theirs }) {
				EMMessage message = conversation == null ? null : conversation.find(msgId);
				if (message != null) {
					message.isAcked = true;
				}
			}
		}
	}

	// Puts the message in its writer's conversation and a received copy in each receiver's (all
	// group members but the writer); returns the copies that reached the signed-in user.
	private List<EMMessage> deliver(EMMessage message) {
		boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
		String writer = message.getFrom();
		String to = message.getTo();
		List<String> receivers = group ? EMGroupManager.membersOf(to) : Collections.singletonList(to);
		List<EMMessage> arrived = new ArrayList<EMMessage>();
		synchronized (STORE) {
			conversationOf(writer, to, group).add(message, false);
			for (String receiver : receivers) {
				if (receiver.equals(writer)) {
					continue;
				}
				EMMessage copy = message.copyForReceiver();
				if (conversationOf(receiver, group ? to : writer, group).add(copy, true) && receiver.equals(currentUser)) {
					arrived.add(copy);
				}
				if (!group) {
					message.isDelivered = true;
				}
			}
		}
		return arrived;
	}

	// The stand-in's upload: the file stays where it is and is reachable by its file:// url.
	private static boolean upload(FileMessageBody body) {
		File file = new File(body.getLocalUrl());
		if (!file.isFile()) {
			return false;
		}
		body.remoteUrl = "file://" + file.getAbsolutePath();
		if (body instanceof VideoMessageBody) {
			VideoMessageBody video = (VideoMessageBody) body;
			if (video.localThumb != null && new File(video.localThumb).isFile()) {
				video.thumbnailUrl = "file://" + new File(video.localThumb).getAbsolutePath();
			}
		}
		return true;
	}

	private EMConversation existing(String username) {
		String user = currentUser;
		if (user == null) {
			return null;
		}
		synchronized (STORE) {
			return conversationsOf(user).get(username);
		}
	}

	// Call with STORE held.
	private static Map<String, EMConversation> conversationsOf(String user) {
		Map<String, EMConversation> conversations = STORE.get(user);
		if (conversations == null) {
			conversations = new LinkedHashMap<String, EMConversation>();
			STORE.put(user, conversations);
		}
		return conversations;
	}

	// Call with STORE held. A new conversation is a group one when the name is a known group.
	private static EMConversation conversationOf(String user, String name, boolean group) {
		Map<String, EMConversation> conversations = conversationsOf(user);
		EMConversation conversation = conversations.get(name);
		if (conversation == null) {
			conversation = new EMConversation(name, group || EMGroupManager.getInstance().getGroup(name) != null);
			conversations.put(name, conversation);
		}
		return conversation;
	}

	private static void broadcast(Intent intent) {
		Context context = EMChat.getInstance().getAppContext();
		if (context != null) {
			context.sendOrderedBroadcast(intent, null);
		}
	}

	private static String packageName() {
		Context context = EMChat.getInstance().getAppContext();
		return context == null ? "" : context.getPackageName();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	// Runs the task on a new thread and waits for it to end.
	static void runAndWait(Runnable task) {
		Thread thread = new Thread(task, "EMChat");
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
