/*
 * Confirm-dialog callback for deleting one conversation. On confirm it deletes the conversation at
 * the stored position through the chat manager, removes it from the fragment's list and reloads;
 * cancel and item data do nothing.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

class DeleteConversationCallback implements DialogCallback{
	ConversationListFragment fragment = null;
	int position = 0;
	DeleteConversationCallback(ConversationListFragment f,int p){
		this.fragment = f;
		this.position = p;
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void confirm() {
		// The position was fixed when the dialog opened, so the list must not change before
		// confirm.
		EMConversation conversation = fragment.adapter.getConversation(position);
		EMChatManager.getInstance().deleteConversation(conversation.getUserName(),conversation.isGroup(),true);
		fragment.conversations.remove(position);
		fragment.adapter.setList(fragment.conversations);
		fragment.loadConversations();
	}

	@Override
	public void itemData(Object data) {
		
	}

}
