/*
 * Fills a code input from incoming SMS: each message part in the intent is searched for its first
 * run of six digits, which replaces the input's text.
 */
package com.symelix.app.p2p.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接收短信，取出验证码填入输入框
 */
public class MessageBroadcastReceiver extends BroadcastReceiver {

	private final EditText codeEdit;

	public MessageBroadcastReceiver(EditText codeEdit) {
		this.codeEdit = codeEdit;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			Matcher matcher = Pattern.compile("\\d{6}").matcher(sms.getMessageBody());
			if (matcher.find()) {
				// Later parts overwrite earlier ones; from "1234567" the match is "123456".
				codeEdit.setText(matcher.group());
			}
		}
	}
}
