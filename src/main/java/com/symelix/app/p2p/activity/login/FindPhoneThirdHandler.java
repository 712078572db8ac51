/*
 * Handles the reply to the reset-password step, the last of the find-password flow. Failures show
 * the server's message, or the default error message for codes other than 546.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

/**
 * 找回密码第三步：重置登录密码
 */
class FindPhoneThirdHandler extends Handler {
	WeakReference<FindPasswordPhoneLayoutThirdActivity> activityRef;

	public FindPhoneThirdHandler(FindPasswordPhoneLayoutThirdActivity activity) {
		this.activityRef = new WeakReference<FindPasswordPhoneLayoutThirdActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		FindPasswordPhoneLayoutThirdActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.showMessage((String) result.getValue("message"));
				} else {
					// 结果码291逐级关闭找回密码页面
					activity.setResult(291);
					// The result is set before this dialog; Android delivers it to the screen that
					// started this one only when this activity finishes.
					SlAlterDialogUtil.ShowDialog(activity, "密码重置成功", true);
				}
			} else {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		}
	}
}
