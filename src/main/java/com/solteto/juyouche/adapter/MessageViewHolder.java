/*
 * Filled once per new row in ChatMessageAdapter.getView and kept as the row's tag, so recycled
 * rows reuse these references.
 */
package com.solteto.juyouche.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 聊天消息一行的发送状态：进度圈、进度百分比、重发图标（只有发出的消息有）
 */
class MessageViewHolder {
	ProgressBar progressBar;
	TextView progressText;
	View resendIcon;
}
