package com.solteto.juyouche.http;

import android.os.Handler;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the chat conversations that hold messages, sorted newest first, and starts a chat login
 * whose outcome LoginCallback posts to a handler. LoginCallback also writes the loggedIn flag.
 */
public class ChatHelper {
	
	public static boolean loggedIn = false;
	
	public static int loginCount = 0;
	/**
	 * 获取所有会话
	 */
	public static List<EMConversation> loadConversations() {
		List<EMConversation> sortList = new ArrayList<EMConversation>();
		// Any exception is swallowed, so callers get whatever was collected so far, possibly an
		// empty list.
		try {
			EMChatManager.getInstance().loadAllConversations();
			
			for (EMConversation item : EMChatManager.getInstance().getAllConversations().values()) {
				if (item.getAllMessages().size() != 0) {
					sortList.add(item);
				}
			}
			sortConversations(sortList);
		} catch (Exception e) {
		}
		
		return sortList;
	}
	
	/**
	 * The handler receives message 266 on success and 267 on error.
	 */
	public static void login2(String username, String password, Handler handler) {
		EMChatManager.getInstance().login(username, password, new LoginCallback(handler));
	}
	
	private static void sortConversations(List<EMConversation> list) {
		Collections.sort(list, new ConversationTimeComparator());
	}
}
