/*
 * Handles the registration reply for RegisterActivity through a weak reference, closing the
 * loading dialog first.
 */
package com.symelix.app.p2p.activity.register;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

class RegisterHandler extends Handler {
	WeakReference<RegisterActivity> activityRef;

	public RegisterHandler(RegisterActivity activity) {
		this.activityRef = new WeakReference<RegisterActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				Object success  = result.getValue("success");
				// A missing success entry means failure and the server's message is shown in an
				// alert; any present value, whatever it is, counts as success.
				if (success == null) {
					SlAlterDialogUtil.ShowDialog(activityRef.get(), (String) result.getValue("message"));
				} else {
					// On success an analytics event is recorded before the success dialog opens.
					MobclickAgent.onEvent(activityRef.get(), "event_register_succeed");
					activityRef.get().showSuccessDialog();
				}
			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
			}
		}
	}
}
