/*
 * Binds EMConversation items to chat-history rows using the last message of each conversation.
 * getView reads the peer's name and avatar from attributes on that last message, then shows a
 * digest, its time and the unread count, and marks a failed last send. setList swaps the list and
 * redraws. Every listed conversation must have a last message.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.ChatUtils;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Date;
import java.util.List;

/**
 * 会话列表适配器：对方的头像和名字、最后一条消息、时间、未读数
 */
public class ConversationAdapter extends BaseAdapter {
	private final Context context;
	private List<EMConversation> conversations;
	private final ImageHelper loader;

	public ConversationAdapter(Context context, List<EMConversation> conversations) {
		this.context = context;
		this.conversations = conversations;
		loader = ImageHelper.configure(R.drawable.detail_staff_logo);
	}

	public void setList(List<EMConversation> list) {
		conversations = list;
		notifyDataSetChanged();
	}

	public EMConversation getConversation(int position) {
		return conversations.get(position);
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return getConversation(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_chat_history, null);
		}
		EMConversation conversation = getConversation(position);
		EMMessage last = conversation.getLastMessage();
		// 对方：群聊和自己发的最后一条取接收方，否则取发送方
		String side = conversation.isGroup() || last.direct == EMMessage.Direct.SEND ? "rcve_" : "send_";
		// Example: in a single chat whose last message was received, side is send_, so the name
		// comes from send_name; if that message was sent, rcve_name is read instead. One fixed
		// user name always shows a fixed label, and a missing attribute shows the unknown-user
		// text.
		String name = "juyouche".equals(conversation.getUserName()) ? "在线客服" : last.getStringAttribute(side + "name", "未知用户");
		((TextView) convertView.findViewById(R.id.row_name)).setText(name);
		loader.display((ImageView) convertView.findViewById(R.id.row_head_iv), last.getStringAttribute(side + "img", ""));
		((TextView) convertView.findViewById(R.id.row_message)).setText(ChatUtils.getSmiledText(context, getDigest(last)));
		((TextView) convertView.findViewById(R.id.row_time)).setText(DateUtils.getTimestampString(new Date(last.getMsgTime())));
		CommonUtils.setUnreadCount((TextView) convertView.findViewById(R.id.row_chat_unread_count_tv), conversation.getUnreadMsgCount());
		// Only a failed message that this side sent shows the warning mark.
		boolean failed = last.direct == EMMessage.Direct.SEND && last.status == EMMessage.Status.FAIL;
		convertView.findViewById(R.id.msg_state).setVisibility(failed ? View.VISIBLE : View.GONE);
		return convertView;
	}

	// 最后一条消息的摘要
	private String getDigest(EMMessage message) {
		// Media types get a fixed string resource; anything else is read as a text body.
		switch (message.getType()) {
		case LOCATION:
			if (message.direct == EMMessage.Direct.RECEIVE) {
				// Received locations name the sender, falling back to the sender id when send_name
				// is absent.
				return context.getString(R.string.location_recv, message.getStringAttribute("send_name", message.getFrom()));
			}
			return context.getString(R.string.location_prefix);
		case IMAGE:
			return context.getString(R.string.picture);
		case VOICE:
			return context.getString(R.string.voice);
		case VIDEO:
			return context.getString(R.string.video);
		case FILE:
			return context.getString(R.string.file);
		default:
			// Assumes every remaining type carries a TextMessageBody; messages told apart only by
			// msg_type also land here.
			return ((TextMessageBody) message.getBody()).getMessage();
		}
	}
}
