/*
 * When its timer fires, opens the login screen and then finishes the email-sent screen so it does
 * not stay in the back stack.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 邮件已发送页面定时返回登录
 */
class MailShowFinishTask extends TimerTask {
	final MailShowActivity activity;

	MailShowFinishTask(MailShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
