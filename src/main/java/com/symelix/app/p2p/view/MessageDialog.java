/*
 * Shows a message in a styled dialog and closes it automatically after duration milliseconds, 2000
 * by default. The int, show and showMsg variants all route into showMessage(String).
 */
package com.symelix.app.p2p.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.symelix.app.p2p.R;

/**
 * 短暂显示一条提示信息的消息框，到时自动关闭
 */
public class MessageDialog extends Dialog {

	private final TextView messageView;
	private final int duration;
	/**
	 * Created on the constructing thread, so the dismiss task runs on that thread's looper.
	 */
	private final Handler handler = new Handler();
	private final Runnable dismissTask = new Runnable() {
		@Override
		public void run() {
			if (isShowing()) {
				dismiss();
			}
		}
	};

	public MessageDialog(Context context) {
		this(context, 2000);
	}

	/**
	 * @param duration 显示时长（毫秒）
	 */
	public MessageDialog(Context context, int duration) {
		super(context, R.style.style_dialog);
		this.duration = duration;
		setContentView(R.layout.dialog_message);
		messageView = (TextView) findViewById(R.id.dialog_message_text);
	}

	public CharSequence getMessage() {
		return messageView.getText();
	}

	public void showMessage(String message) {
		messageView.setText(message);
		show();
		// Cancelling the earlier timer restarts the countdown: a message at 0 ms and another at
		// 1500 ms keep the dialog open until 3500 ms.
		handler.removeCallbacks(dismissTask);
		handler.postDelayed(dismissTask, duration);
	}

	public void showMessage(int resId) {
		showMessage(getContext().getString(resId));
	}

	public void show(String message) {
		showMessage(message);
	}

	public void showMsg(String message) {
		showMessage(message);
	}
}
