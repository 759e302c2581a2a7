/*
 * Binds an EMConversation's messages to chat rows and starts sending messages that are still new.
 * getView picks a sent or received row and fills its bubble with one of eight body layouts chosen
 * by getKind. bindBody then sets the content and click handlers, and for sent messages only,
 * bindStatus shows the send state. A sent message still in status CREATE is passed to
 * EMChatManager.sendMessage when its row is bound, and file messages being sent get a 500 ms timer
 * task for progress. Image rows and getImageUrls use the same getImageUrl, so that list matches
 * each picture's tag.
 */
package com.solteto.juyouche.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.ChatUtils;
import com.solteto.juyouche.chat.utils.VoicePlayer;
import com.solteto.juyouche.http.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

/**
 * 聊天消息列表适配器：每种消息一种气泡；新建的消息在这里交给聊天服务发送
 */
public class ChatMessageAdapter extends BaseAdapter {
	// 气泡：文字、车源、红包、图片、语音、视频、位置、文件
	private static final int[] BODIES = { R.layout.chat_body_text, R.layout.chat_body_product, R.layout.chat_body_hongbao,
			R.layout.chat_body_picture, R.layout.chat_body_voice, R.layout.chat_body_video, R.layout.chat_body_location,
			R.layout.chat_body_file };

	/**
	 * Used to inflate rows and as the context for listeners; it is package-visible so the listener
	 * classes can start activities from it.
	 */
	final Activity activity;
	private final EMConversation conversation;
	// 图片最大边长
	private final int imageSize;
	private final ImageHelper loader;

	public ChatMessageAdapter(Activity activity, String conversationId, int width) {
		this.activity = activity;
		// getCount treats a null conversation as empty.
		conversation = EMChatManager.getInstance().getConversation(conversationId);
		// The longest image side is a third of the given width, e.g. 1080 gives 360 pixels.
		imageSize = width / 3;
		loader = ImageHelper.configure(R.drawable.default_image);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public EMMessage getMessage(int position) {
		// Out-of-range positions return null instead of calling into the conversation.
		return position >= 0 && position < getCount() ? conversation.getMessage(position) : null;
	}

	// 所有图片消息的地址，与图片控件的 tag 一致
	public ArrayList<String> getImageUrls() {
		ArrayList<String> urls = new ArrayList<String>();
		// Scans every message in position order, so indexes in the returned list count image
		// messages only.
		for (int i = 0; i < getCount(); i++) {
			if (getMessage(i).getType() == EMMessage.Type.IMAGE) {
				urls.add(getImageUrl((ImageMessageBody) getMessage(i).getBody()));
			}
		}
		return urls;
	}

	private static String getImageUrl(FileMessageBody body) {
		return new File(body.getLocalUrl()).exists() ? "file://" + body.getLocalUrl() : body.getRemoteUrl();
	}

	@Override
	public int getCount() {
		return conversation == null ? 0 : conversation.getMsgCount();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Eight body kinds times two directions gives 16 types, one for each pair of row layout
		// and body layout.
		return BODIES.length * 2;
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage message = getMessage(position);
		// Example: a received voice message is kind 4, giving 4 * 2 + 1 = 9, and the same message
		// sent gives 8. Matching types mean a recycled row already holds the right body.
		return getKind(message) * 2 + (message.direct == EMMessage.Direct.RECEIVE ? 1 : 0);
	}

	/**
	 * The result is an index into BODIES, so the order of return values must match the array
	 * order.
	 */
	private static int getKind(EMMessage message) {
		switch (message.getType()) {
		case IMAGE:
			return 3;
		case VOICE:
			return 4;
		case VIDEO:
			return 5;
		case LOCATION:
			return 6;
		case FILE:
			return 7;
		default:
			// Non-media types are told apart by the msg_type attribute; a missing attribute
			// defaults to txt and, like any other unknown value, falls to kind 0.
			String type = message.getStringAttribute("msg_type", "txt");
			return "product".equals(type) ? 1 : "redPacket".equals(type) ? 2 : 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getMessage(position);
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		MessageViewHolder holder;
		// The body layout is inflated only for a new row; a recycled row already carries it
		// because getItemViewType separates every kind and direction.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(received ? R.layout.row_received_message : R.layout.row_sent_message, null);
			LayoutInflater.from(activity).inflate(BODIES[getKind(message)], (ViewGroup) convertView.findViewById(R.id.chat_bubble), true);
			holder = new MessageViewHolder();
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
			holder.resendIcon = convertView.findViewById(R.id.msg_status);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// 与上一条相隔较久才显示时间
		TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);
		// Shown on the first row, and whenever DateUtils.isCloseEnough says this message is not
		// close to the previous one.
		if (position == 0 || !DateUtils.isCloseEnough(message.getMsgTime(), getMessage(position - 1).getMsgTime())) {
			timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
			timestamp.setVisibility(View.VISIBLE);
		} else {
			timestamp.setVisibility(View.GONE);
		}
		// The avatar comes from the send_img attribute, which is empty when absent.
		loader.display((ImageView) convertView.findViewById(R.id.iv_userhead), message.getStringAttribute("send_img", ""));
		boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
		if (received) {
			// 群聊显示发言人
			TextView nick = (TextView) convertView.findViewById(R.id.tv_userid);
			// Falls back to the sender id when send_name is missing; the name is only visible in
			// group chats.
			nick.setText(message.getStringAttribute("send_name", message.getFrom()));
			nick.setVisibility(group ? View.VISIBLE : View.GONE);
		}
		bindBody(convertView, message, position);
		// Only sent rows have a send status, a resend icon and read marks.
		if (!received) {
			bindStatus(convertView, holder, message, position, group);
		}
		return convertView;
	}

	private void bindBody(View row, EMMessage message, int position) {
		View bubble = row.findViewById(R.id.chat_bubble);
		// Shared long-click menu; voice and video rows replace it with their own listener below.
		View.OnLongClickListener menu = new MessageLongClickListener(this, position, message.getType());
		bubble.setOnLongClickListener(menu);
		switch (getKind(message)) {
		case 1: // 车源
			loader.display((ImageView) row.findViewById(R.id.pro_pic), message.getStringAttribute("msg_img", ""));
			setText(row, R.id.pro_name, message.getStringAttribute("msg_name", ""));
			setText(row, R.id.pro_dest, message.getStringAttribute("prodt_dest", ""));
			setText(row, R.id.pro_price, message.getStringAttribute("prodt_price", ""));
			bubble.setOnClickListener(new MessageOpenListener(this, message));
			break;
		case 2: // 红包
			setText(row, R.id.hongbao_name, message.getStringAttribute("redPacket_description", ""));
			bubble.setOnClickListener(new MessageOpenListener(this, message));
			break;
		case 3:
			String url = getImageUrl((ImageMessageBody) message.getBody());
			ImageView picture = (ImageView) row.findViewById(R.id.iv_sendPicture);
			// Caps both sides at imageSize before loading.
			picture.setMaxWidth(imageSize);
			picture.setMaxHeight(imageSize);
			// The tag holds the same address getImageUrls returns, so a picture can be found in
			// that list.
			picture.setTag(url);
			loader.display(picture, url);
			picture.setOnClickListener(new ImageClickListener(this));
			// The picture takes its own clicks, so it needs the menu listener too for a long press
			// on it to open the menu.
			picture.setOnLongClickListener(menu);
			break;
		case 4:
			VoiceMessageBody voice = (VoiceMessageBody) message.getBody();
			setText(row, R.id.tv_length, voice.getLength() + "\"");
			ImageView voiceIcon = (ImageView) row.findViewById(R.id.iv_voice);
			voiceIcon.setImageResource(VoicePlayer.iconFor(message));
			View unread = row.findViewById(R.id.iv_unread_voice);
			// 收到还没听过的语音带红点
			unread.setVisibility(message.direct == EMMessage.Direct.RECEIVE && !message.isAcked ? View.VISIBLE : View.INVISIBLE);
			bubble.setOnClickListener(new VoicePlayer(message, voiceIcon, unread, activity));
			bubble.setOnLongClickListener(new VoiceLongClickListener(this, position));
			break;
		case 5:
			VideoMessageBody video = (VideoMessageBody) message.getBody();
			// Uses the local thumbnail when its path is set and the file exists, otherwise the
			// thumbnail URL.
			boolean hasThumb = video.getLocalThumb() != null && new File(video.getLocalThumb()).exists();
			loader.display((ImageView) row.findViewById(R.id.chatting_content_iv), hasThumb ? "file://" + video.getLocalThumb() : video.getThumbnailUrl());
			// The length is multiplied by 1000 before formatting, so 15 becomes 15000.
			setText(row, R.id.chatting_length_iv, DateUtils.toTime(video.getLength() * 1000));
			setText(row, R.id.chatting_size_iv, TextFormater.getDataSize(video.getVideoFileLength()));
			bubble.setOnClickListener(new MessageOpenListener(this, message));
			bubble.setOnLongClickListener(new VideoLongClickListener(this, position));
			break;
		case 6:
			setText(row, R.id.tv_location, ((LocationMessageBody) message.getBody()).getAddress());
			bubble.setOnClickListener(new MessageOpenListener(this, message));
			break;
		case 7:
			NormalFileMessageBody file = (NormalFileMessageBody) message.getBody();
			setText(row, R.id.tv_file_name, file.getFileName());
			setText(row, R.id.tv_file_size, TextFormater.getDataSize(file.getFileSize()));
			TextView state = (TextView) row.findViewById(R.id.tv_file_state);
			// The download state comes from whether the local file exists, and it is shown only on
			// received files.
			state.setText(new File(file.getLocalUrl()).exists() ? "已下载" : "未下载");
			state.setVisibility(message.direct == EMMessage.Direct.RECEIVE ? View.VISIBLE : View.GONE);
			bubble.setOnClickListener(new MessageOpenListener(this, message));
			break;
		default: // 文字和表情
			// Kind 0: the text body goes through ChatUtils.getSmiledText before display.
			setText(row, R.id.tv_chatcontent, ChatUtils.getSmiledText(activity, ((TextMessageBody) message.getBody()).getMessage()));
			break;
		}
	}

	private void bindStatus(View row, MessageViewHolder holder, EMMessage message, int position, boolean group) {
		// The resend listener is set on every bind, but the icon is visible only for FAIL.
		holder.resendIcon.setOnClickListener(new ChatMessageClickListener(this, position, message));
		holder.resendIcon.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
		holder.progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
		// Hidden on every bind so a recycled row does not keep an old percentage.
		holder.progressText.setVisibility(View.GONE);
		if (message.status == EMMessage.Status.CREATE) {
			// Sending starts when the row is bound, so a message added with status CREATE is sent
			// on the next refresh that draws it.
			send(message, holder);
		} else if (message.status == EMMessage.Status.INPROGRESS && message.getBody() instanceof FileMessageBody) {
			// A file message already in progress gets a ResendProgressTask every 500 ms; passing
			// true makes the timer thread a daemon.
			Timer timer = new Timer(true);
			timer.schedule(new ResendProgressTask(this, holder, message, timer), 0, 500);
		}
		// 单聊显示对方已读、已送达
		row.findViewById(R.id.tv_ack).setVisibility(!group && message.isAcked ? View.VISIBLE : View.INVISIBLE);
		// Delivered is hidden once the message is acked, so at most one of the two marks shows;
		// INVISIBLE keeps the space they take.
		row.findViewById(R.id.tv_delivered).setVisibility(!group && message.isDelivered && !message.isAcked ? View.VISIBLE : View.INVISIBLE);
	}

	// 新建的消息交给聊天服务发送；带文件的消息按时显示上传进度
	private void send(EMMessage message, MessageViewHolder holder) {
		// Progress shows at once, before the send callback reports anything.
		holder.progressBar.setVisibility(View.VISIBLE);
		if (message.getBody() instanceof FileMessageBody) {
			Timer timer = new Timer(true);
			// The first run is immediate and the period is 500 ms; the task receives the timer
			// along with the holder.
			timer.schedule(new SendProgressTask(this, holder, message, timer), 0, 500);
		}
		// MessageCallback receives this adapter and the holder of the row being sent.
		EMChatManager.getInstance().sendMessage(message, new MessageCallback(this, holder));
	}

	private static void setText(View row, int id, CharSequence text) {
		((TextView) row.findViewById(id)).setText(text);
	}
}
