/*
 * Turns a click on a chat bubble into the screen for that message: car details, red packet detail,
 * map, video player or file viewer. The checks run in order, msg_type attribute first and then
 * body type, and anything left over is handled as a file message. ChatMessageAdapter attaches it
 * only to product, red-packet, video, location and file bubbles.
 */
package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.util.FileUtils;
import com.solteto.juyouche.activity.BaiduMapActivity;
import com.solteto.juyouche.activity.CarDetailsActivity;
import com.solteto.juyouche.activity.HongbaoDetailActivity;
import com.solteto.juyouche.activity.ShowNormalFileActivity;
import com.solteto.juyouche.activity.ShowVideoActivity;

import java.io.File;

/**
 * 点开车源、红包、位置、视频、文件消息
 */
class MessageOpenListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	final EMMessage message;

	MessageOpenListener(ChatMessageAdapter a, EMMessage msg) {
		adapter = a;
		message = msg;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Attribute checks come before type checks, so a product or red-packet attribute wins
		// whatever the body type is.
		if ("product".equals(message.getStringAttribute("msg_type", ""))) {
			intent = new Intent(adapter.activity, CarDetailsActivity.class);
			intent.putExtra("carId", message.getStringAttribute("prodt_id", ""));
		} else if ("redPacket".equals(message.getStringAttribute("msg_type", ""))) {
			// 收到的红包先领取，自己发的只看详情
			intent = new Intent(adapter.activity, HongbaoDetailActivity.class);
			intent.putExtra("id", message.getStringAttribute("redPacket_id", ""));
			// True for a packet received from the other side, false for one this side sent.
			intent.putExtra("open", message.direct == EMMessage.Direct.RECEIVE);
		} else if (message.getType() == EMMessage.Type.LOCATION) {
			LocationMessageBody location = (LocationMessageBody) message.getBody();
			intent = new Intent(adapter.activity, BaiduMapActivity.class);
			intent.putExtra("latitude", location.getLatitude());
			intent.putExtra("longitude", location.getLongitude());
			intent.putExtra("address", location.getAddress());
		} else if (message.getType() == EMMessage.Type.VIDEO) {
			FileMessageBody video = (FileMessageBody) message.getBody();
			intent = new Intent(adapter.activity, ShowVideoActivity.class);
			intent.putExtra("localpath", video.getLocalUrl());
			intent.putExtra("remotepath", video.getRemoteUrl());
		} else {
			// 文件已在本地就直接打开，否则先下载
			File file = new File(((FileMessageBody) message.getBody()).getLocalUrl());
			if (file.exists()) {
				// Returns without starting another activity.
				FileUtils.openFile(file, adapter.activity);
				return;
			}
			intent = new Intent(adapter.activity, ShowNormalFileActivity.class);
			// Only the message id is passed, which leaves the lookup to ShowNormalFileActivity.
			intent.putExtra("msgid", message.getMsgId());
		}
		adapter.activity.startActivity(intent);
	}
}
