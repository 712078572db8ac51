/*
 * Handles the reply to a bind-mobile request, holding the activity weakly so replies arriving
 * after it is gone are ignored. A 546 reply without a "success" value shows the server's message.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

/**
 * 绑定手机结果
 */
class BindMobileHandler extends Handler {
	WeakReference<BindMobileActivity> activityRef;

	public BindMobileHandler(BindMobileActivity activity) {
		this.activityRef = new WeakReference<BindMobileActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BindMobileActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.showMessage((String) result.getValue("message"));
				} else {
					// 登录手机号随之更新
					String mobile = activity.mobileEdit.getText().toString().trim();
					// The number is read from the input when the reply arrives, then written to
					// the in-memory customer info and to the USER_PHONE preference so both agree.
					MyApplication.getInstance().getCustInfo().setMobile(mobile);
					MyApplication.getInstance().getCustInfoExistInfo().setMobile("0");
					CommonMethod.saveStringValue(activity, "USER_PHONE", mobile);
					SlAlterDialogUtil.ShowDialog(activity, "绑定成功", true);
				}
			} else {
				// Any code other than 546 is reported as a connection failure.
				activity.messageDialog.showMessage("连接失败");
			}
		}
	}
}
