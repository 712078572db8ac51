/*
 * Collects title, message, button texts, listeners and cancel flags, then turns them into a new
 * AlertDialog on each create or build call. Several setters are aliases: every positive text
 * setter writes positiveText and every positive listener setter writes positiveListener. The
 * cancel text and cancel listener setters feed the negative button. Changes made after create do
 * not reach dialogs already returned.
 */
package com.symelix.app.p2p.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：标题、内容、确认与取消按钮
 */
public class ConfirmDialog {

	private final Context context;
	private String title;
	private String message;
	/**
	 * The positive button always exists; this label is used unless it is replaced.
	 */
	private String positiveText = "确定";
	/**
	 * Null means no negative button at all, even if a negative listener is set.
	 */
	private String negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;
	private boolean cancelable = true;
	private boolean canceledOnTouchOutside = true;

	public ConfirmDialog(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** 设置内容，由调用者随后显示 */
	public void show(String message) {
		setMessage(message);
	}

	public void setPositiveText(String text) {
		positiveText = text;
	}

	public void setConfirmText(String text) {
		setPositiveText(text);
	}

	public void setPositiveButton(String text) {
		setPositiveText(text);
	}

	public void setButtonText(String text) {
		setPositiveText(text);
	}

	public void setNegativeText(String text) {
		negativeText = text;
	}

	public void setCancelText(String text) {
		setNegativeText(text);
	}

	public void setNegativeButton(String text) {
		setNegativeText(text);
	}

	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	public void setOnPositiveListener(DialogInterface.OnClickListener listener) {
		setPositiveListener(listener);
	}

	public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
		setPositiveListener(listener);
	}

	public void setConfirmListener(DialogInterface.OnClickListener listener) {
		setPositiveListener(listener);
	}

	/** 确认按钮的监听器，取消只关闭对话框 */
	public void setListener(DialogInterface.OnClickListener listener) {
		setPositiveListener(listener);
	}

	public void setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
	}

	public void setCancelListener(DialogInterface.OnClickListener listener) {
		setNegativeListener(listener);
	}

	/**
	 * Controls whether the back key can dismiss the dialog; it is applied through the builder.
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	/**
	 * A null positiveListener still gives a working button, since AlertDialog dismisses itself
	 * after a button click.
	 */
	public AlertDialog create() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setCancelable(cancelable).setPositiveButton(positiveText, positiveListener);
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		AlertDialog dialog = builder.create();
		// Set on the built dialog because the builder has no setter for touches outside.
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return dialog;
	}

	public AlertDialog build() {
		return create();
	}
}
