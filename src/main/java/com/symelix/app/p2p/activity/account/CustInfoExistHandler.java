/*
 * Handles the customer-account-status reply for AccountActivity on the thread this handler belongs
 * to. It closes the loading dialog first. For what 546 it parses msg.obj as CustInfoExistInfo,
 * stores it in the MyApplication singleton and passes it to showAccountInfo. Any other what value
 * shows the default error message.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;

/**
 * 账户页面：客户开户、实名、绑定等状态返回处理
 */
class CustInfoExistHandler extends Handler {
	/**
	 * Held weakly so a queued reply does not keep a closed activity in memory; once it is
	 * collected, the message is dropped.
	 */
	WeakReference<AccountActivity> activityRef;

	public CustInfoExistHandler(AccountActivity activity) {
		activityRef = new WeakReference<AccountActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AccountActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				CustInfoExistInfo info = GJsonUtil.toObject(msg.obj.toString(), CustInfoExistInfo.class);
				// The shared copy is replaced before the screen is updated.
				MyApplication.getInstance().setCustInfoExistInfo(info);
				activity.showAccountInfo(info);
			} else {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		}
	}
}
