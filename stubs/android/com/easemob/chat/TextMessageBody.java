// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// TextMessageBody: the text of a TXT message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		return new TextMessageBody(message);
	}
}
