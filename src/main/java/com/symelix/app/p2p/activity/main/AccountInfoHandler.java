/*
 * Handles the reply to an account-info request on the main thread. It dismisses the activity's
 * loading dialog, parses the JSON reply into AccountInfo, caches it in MyApplication and writes
 * the available and frozen amounts into MyBankFragment's text views. A what value other than 546,
 * or a reply that parses to null, shows a connection-failure message instead.
 */
package com.symelix.app.p2p.activity.main;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.AccountInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;

class AccountInfoHandler extends Handler {

	/**
	 * Held weakly so a pending message does not keep MainActivity alive; once the activity is
	 * collected, each message is ignored.
	 */
	WeakReference<MainActivity> activityRef;
	MyBankFragment fragment;

	public AccountInfoHandler(MainActivity activity, MyBankFragment fragment) {
		activityRef = new WeakReference<MainActivity>(activity);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				String response = msg.obj.toString();

				AccountInfo accountInfo = GJsonUtil.toObject(response, AccountInfo.class);

				if (accountInfo == null) {

					activityRef.get().messageDialog.showMessage("连接失败");
				} else {
					fragment.requestMessageCount();
					MyApplication.getInstance().setAccountInfo(accountInfo);
					fragment.totalText.setText(SLUtils.fmtMicrometer(accountInfo.getAccountAvailable()));
					fragment.cardText.setText(SLUtils.fmtMicrometer(accountInfo.getAccountFreezeAmount()));

				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
