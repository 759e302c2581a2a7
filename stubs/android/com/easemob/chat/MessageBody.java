// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// MessageBody: the common type of the message bodies (text, location, image, voice, video, file).
package com.easemob.chat;

public abstract class MessageBody {

	// The body the receiver's copy of a message gets.
	abstract MessageBody copyForReceiver(String msgId);
}
