/*
 * Dismisses the activity's loading dialog on any message, and does nothing once the activity is
 * collected; subclasses can reuse the protected reference.
 */
package com.symelix.app.p2p.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DismissHandler extends Handler{
	protected final WeakReference<BaseActivity> activityRef;
	
	public DismissHandler(BaseActivity activity){
		activityRef=new WeakReference<BaseActivity>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		if (activityRef.get()!=null&&activityRef.get().loadingDialog != null) {
			activityRef.get().loadingDialog.dismiss();
		}
	}
}
