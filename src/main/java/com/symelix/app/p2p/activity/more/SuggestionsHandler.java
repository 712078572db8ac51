/*
 * Processes the feedback request's reply on the handler's thread, acting on SuggestionsActivity
 * only while its weak reference still resolves.
 */
package com.symelix.app.p2p.activity.more;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

class SuggestionsHandler extends Handler {
	WeakReference<SuggestionsActivity> activityRef;
	
	public SuggestionsHandler(SuggestionsActivity activity) {
		this.activityRef = new WeakReference<SuggestionsActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			
			// Only messages whose what is 546 carry a body to parse; any other value is reported
			// as a connection failure.
			if (msg.what == 546) {
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				Object success  = result.getValue("success");
				// Success is judged by whether the parsed result holds a success entry at all, not
				// by its value; without one the server's message is shown.
				if (success == null) {
					activityRef.get().messageDialog.showMessage((String) result.getValue("message"));
				} else {
					activityRef.get().messageDialog.showMessage("感谢您的反馈信息");
					activityRef.get().finish();
				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
