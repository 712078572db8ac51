/*
 * A themed dialog holding one message line; setMessage only updates the text, while showMessage
 * updates it and shows the dialog.
 */
package com.symelix.app.p2p.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.symelix.app.p2p.R;

/**
 * 请求过程中显示的加载框
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_loading);
		// Looked up after setContentView, because the view exists only once the layout is set.
		messageView = (TextView) findViewById(R.id.loading_message);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void showMessage(String message) {
		setMessage(message);
		show();
	}
}
