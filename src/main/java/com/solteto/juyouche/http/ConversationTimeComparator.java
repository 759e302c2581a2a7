/*
 * Orders conversations by the time of their last message, newest first.
 */
package com.solteto.juyouche.http;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

final class ConversationTimeComparator implements Comparator<EMConversation> {

	public int compareByLastMessage(EMConversation conversation1, EMConversation conversation2) {
		EMMessage lastMsg2 = conversation1.getLastMessage();
		EMMessage lastMsg1 = conversation2.getLastMessage();
		// Returns 1 when conversation2 is newer, so it sorts ahead: times 100 for conversation1
		// and 200 for conversation2 give 1.
		return lastMsg1.getMsgTime() == lastMsg2.getMsgTime() ? 0 : (lastMsg1.getMsgTime() > lastMsg2.getMsgTime() ? 1 : -1);
	}

	@Override
	public int compare(EMConversation conversation1, EMConversation conversation2) {
		return compareByLastMessage(conversation1, conversation2);
	}
}
