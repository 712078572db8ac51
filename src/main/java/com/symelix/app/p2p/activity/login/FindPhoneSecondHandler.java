/*
 * Handles the reply to the second find-password step. The activity is held weakly and the loading
 * dialog closed first. A 546 reply without a "success" value shows the server's message; with one,
 * the third step opens for result with request code 291, so this screen receives the code the
 * third step sets.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 找回密码第二步：校验姓名与证件号码
 */
class FindPhoneSecondHandler extends Handler {
	WeakReference<FindPasswordPhoneLayoutSecoundActivity> activityRef;

	public FindPhoneSecondHandler(FindPasswordPhoneLayoutSecoundActivity activity) {
		this.activityRef = new WeakReference<FindPasswordPhoneLayoutSecoundActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		FindPasswordPhoneLayoutSecoundActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.showMessage((String) result.getValue("message"));
				} else {
					activity.startActivityForResult(new Intent(activity, FindPasswordPhoneLayoutThirdActivity.class), 291);
				}
			} else {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		}
	}
}
