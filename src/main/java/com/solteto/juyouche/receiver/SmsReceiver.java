/*
 * Broadcast receiver that scans each incoming SMS part for a run of 4 to 6 digits and passes the
 * first match to the registered callback; with no callback set, messages are ignored.
 */
package com.solteto.juyouche.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听：取出收到短信中的数字验证码
 */
public class SmsReceiver extends BroadcastReceiver {

	private InputCallback listener = null;

	public void setSmsListener(InputCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			// The match stops at six digits: a body containing 1234567 yields 123456, and a body
			// with only 123 yields nothing.
			Matcher matcher = Pattern.compile("\\d{4,6}").matcher(message.getMessageBody());
			if (listener != null && matcher.find()) {
				listener.onTextReceived(matcher.group());
			}
		}
	}
}
