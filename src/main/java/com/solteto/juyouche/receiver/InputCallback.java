/*
 * Callback that receives the numeric code SmsReceiver finds in an incoming text message.
 */
package com.solteto.juyouche.receiver;

/**
 * 短信验证码回调
 */
public interface InputCallback {
	void onTextReceived(String value);
}
