// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMMessage: one chat message: a body, string attributes, sender, receiver (user name or group
// id), chat type, time, a process-unique id, and the public direct/status/progress/isAcked/
// isDelivered fields that the chat screens read and set. EMChatManager.sendMessage and
// importMessage deliver it; each receiver gets its own copy with the same id.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS, CREATE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	private static final AtomicLong SEQUENCE = new AtomicLong();

	public Direct direct;
	public Status status = Status.CREATE;
	public int progress;
	// Set on the sender's copy: isDelivered when the receiver's store has the message,
	// isAcked when the receiver called ackMessageRead (or an ack receiver marks it).
	public boolean isAcked;
	public boolean isDelivered;

	private final Type type;
	private final String msgId;
	private final long msgTime;
	private final Map<String, String> attributes = new HashMap<String, String>();
	private MessageBody body;
	private String from;
	private String to;
	private ChatType chatType = ChatType.Chat;

	private EMMessage(Type type, String msgId, long msgTime) {
		this.type = type;
		this.msgId = msgId;
		this.msgTime = msgTime;
	}

	// A message written by the signed-in user, in status CREATE, to be addressed with setReceipt.
	public static EMMessage createSendMessage(Type type) {
		long now = System.currentTimeMillis();
		EMMessage message = new EMMessage(type, now + "-" + SEQUENCE.incrementAndGet(), now);
		message.direct = Direct.SEND;
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	// The receiver's copy: same id, time, addressing and attributes, its own body copy.
	EMMessage copyForReceiver() {
		EMMessage copy = new EMMessage(type, msgId, msgTime);
		copy.direct = Direct.RECEIVE;
		copy.status = Status.SUCCESS;
		copy.progress = 100;
		copy.from = from;
		copy.to = to;
		copy.chatType = chatType;
		synchronized (attributes) {
			copy.attributes.putAll(attributes);
		}
		copy.body = body == null ? null : body.copyForReceiver(msgId);
		return copy;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public Type getType() {
		return type;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setAttribute(String name, String value) {
		synchronized (attributes) {
			attributes.put(name, value);
		}
	}

	public String getStringAttribute(String name, String defaultValue) {
		synchronized (attributes) {
			String value = attributes.get(name);
			return value != null ? value : defaultValue;
		}
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	// The receiver: a user name, or the group id for a group chat.
	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	// The writer; set by createSendMessage to the signed-in user. A test that simulates another
	// client sets it before EMChatManager.importMessage.
	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}
}
