/*
 * Handles the reply to the first find-password step, which checks the SMS code. The mobile and
 * code are captured when the handler is built, so the values kept are the ones sent with the
 * request, whatever the inputs hold later.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 找回密码第一步：校验短信验证码
 */
class CheckCodeHandler extends Handler {
	WeakReference<BaseActivity> activityRef;
	final String mobile;
	final String code;

	public CheckCodeHandler(BaseActivity activity, String mobile, String code) {
		this.activityRef = new WeakReference<BaseActivity>(activity);
		this.mobile = mobile;
		this.code = code;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				if (result.getValue("success") == null) {
					activity.messageDialog.showMessage((String) result.getValue("message"));
				} else {
					// 手机号与验证码留给后续步骤
					CustInfo pending = new CustInfo();
					pending.setMobile(mobile);
					pending.setVerificationCode(code);
					// Parked on the application singleton rather than passed in the intent.
					MyApplication.getInstance().setPendingCustInfo(pending);
					// Started for result with request code 291, the same number the third step
					// sets as its result.
					activity.startActivityForResult(new Intent(activity, FindPasswordPhoneLayoutSecoundActivity.class), 291);
				}
			} else {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		}
	}
}
