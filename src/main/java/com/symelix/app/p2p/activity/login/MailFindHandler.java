/*
 * Handles the reply to the email find-password request. The activity is held weakly but the
 * fragment strongly, because the address to show is read from the fragment's email input once the
 * reply succeeds.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 邮箱找回密码：发送邮件的结果
 */
class MailFindHandler extends Handler {
	WeakReference<BaseActivity> activityRef;
	final MailFindFragment fragment;

	public MailFindHandler(BaseActivity activity, MailFindFragment fragment) {
		this.activityRef = new WeakReference<BaseActivity>(activity);
		this.fragment = fragment;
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
					Intent intent = new Intent(activity, MailShowActivity.class);
					// The trimmed address travels under this extra key, which MailShowActivity
					// must read; unlike the phone steps, the next screen is started without
					// expecting a result.
					intent.putExtra("com.symelix.app.p2p.activity.login.EMAIL_SHOW", fragment.emailEdit.getText().toString().trim());
					activity.startActivity(intent);
				}
			} else {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		}
	}
}
