/*
 * Builds and shows ConfirmDialog instances that take their title from the dialog_title resource
 * and show the caller's text as the message. The overloads differ in whether a cancel button is
 * shown and in which listener, if any, is attached to the confirm button: ExitAppClickListener,
 * FinishActivityClickListener or StartIntentClickListener. Each call creates a new dialog and
 * shows it at once.
 */
package com.symelix.app.p2p.util;

import android.content.Context;
import android.content.Intent;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.view.ConfirmDialog;

/**
 * 对提示对话框进行封装
 */
public class SlAlterDialogUtil {

    /**
     * The title parameter becomes the message. The dialog has confirm and cancel buttons, and only
     * confirm gets a listener.
     */
    public static void ShowDialogExit(Context context, String title) {
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        alertDialog.setPositiveButton(context.getString(R.string.dialog_button_sure));
        alertDialog.setTitle(context.getString(R.string.dialog_title));
        alertDialog.setNegativeButton(context.getString(R.string.dialog_button_cancel));
        alertDialog.setPositiveListener(new ExitAppClickListener(context));
        alertDialog.setMessage(title);
        alertDialog.create().show();
    }

    /**
     * Dialog封装
     *
     * @param context Context
     * @param title   对话框内容
     * @param finishActivity 确认后是否关闭当前页面
     */
    public static void ShowDialog(Context context, String title, boolean finishActivity) {
        // Shows a confirm button only, with no cancel. The flag and the context are passed to
        // FinishActivityClickListener.
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        alertDialog.setPositiveButton(context.getString(R.string.dialog_button_sure));
        alertDialog.setTitle(context.getString(R.string.dialog_title));
        alertDialog.setPositiveListener(new FinishActivityClickListener(finishActivity, context));
        alertDialog.setMessage(title);
        alertDialog.create().show();
    }

    /**
     * Dialog封装
     *
     * @param intent 确认后跳转的页面
     */
    public static void ShowDialog(Context context, String title, Intent intent) {
        // Shows cancel as well as confirm, and the intent is handed to StartIntentClickListener
        // for the confirm button.
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        alertDialog.setPositiveButton(context.getString(R.string.dialog_button_sure));
        alertDialog.setTitle(context.getString(R.string.dialog_title));
        alertDialog.setNegativeButton(context.getString(R.string.dialog_button_cancel));
        alertDialog.setPositiveListener(new StartIntentClickListener(context, intent));
        alertDialog.setMessage(title);
        alertDialog.create().show();
    }

    /**
     * Dialog封装
     *
     * @param context Context
     * @param title   对话框内容
     */
    public static void ShowDialog(Context context, String title) {
        // Shows only a confirm button, with no listener set on it.
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        alertDialog.setTitle(context.getString(R.string.dialog_title));
        alertDialog.setPositiveButton(context.getString(R.string.dialog_button_sure));
        alertDialog.setMessage(title);
        alertDialog.create().show();
    }
}
