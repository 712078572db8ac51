/*
 * Shows the email address passed in the intent extra and, five seconds after creation, runs a
 * MailShowFinishTask on a Timer thread.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;

import java.util.Timer;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.mail_show)
public class MailShowActivity extends BaseActivity {
	@InjectView(R.id.email_show)
	TextView emailText;

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_find_password));
		emailText.setText(getIntent().getStringExtra("com.symelix.app.p2p.activity.login.EMAIL_SHOW"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		Timer timer = new Timer();
		MailShowFinishTask finishTask = new MailShowFinishTask(this);
		// The delay is 5000 ms; the task is built with this activity and runs on the timer's
		// thread, not the main thread.
		timer.schedule(finishTask, 5000L);
	}
}
