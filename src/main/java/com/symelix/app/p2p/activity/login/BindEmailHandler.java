/*
 * Handles the reply to a bind-email request. The activity is held weakly, so a reply arriving
 * after it is gone is dropped. Once the loading dialog is closed, a 546 reply is parsed as a
 * ResultVo; a missing "success" value shows the server's message, any present value shows the
 * activation prompt.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

/**
 * 绑定邮箱结果
 */
class BindEmailHandler extends Handler {
	WeakReference<BindEamilActivity> activityRef;

	public BindEmailHandler(BindEamilActivity activity) {
		this.activityRef = new WeakReference<BindEamilActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BindEamilActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.show((String) result.getValue("message"));
				} else {
					SlAlterDialogUtil.ShowDialog(activity, "已向您的邮箱发送邮件！请激活", true);
				}
			} else {
				activity.messageDialog.show("连接失败");
			}
		}
	}
}
