/*
 * Handles the reply to a change-login-password request, holding the activity weakly. A 546 reply
 * without a "success" value shows the server's message, and any other code shows a connection
 * failure.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 修改登录密码结果：保存的密码随之更新
 */
class ResetPassordHandler extends Handler {
	WeakReference<ResetPassordActivity> activityRef;

	public ResetPassordHandler(ResetPassordActivity activity) {
		this.activityRef = new WeakReference<ResetPassordActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResetPassordActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.show((String) result.getValue("message"));
				} else {
					// The hash comes from the activity's newPassword field set at submit time;
					// both the in-memory customer and the USER_PWD preference are updated so later
					// reads match the server.
					MyApplication.getInstance().getCustInfo().setLoginPassword(activity.newPassword);
					CommonMethod.saveStringValue(activity, "USER_PWD", activity.newPassword);
					activity.startActivity(new Intent(activity, ResetPassordRestultActivity.class));
					// Finishing the form means Back from the result page skips it.
					activity.finish();
				}
			} else {
				activity.messageDialog.show("连接失败");
			}
		}
	}
}
