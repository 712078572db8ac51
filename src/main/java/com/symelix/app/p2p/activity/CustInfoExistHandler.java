/*
 * Handles the customer-exist response. It dismisses the loading dialog; if msg.what is 546 it
 * parses the body into CustInfoExistInfo and stores it in MyApplication, and otherwise it shows
 * the default error. The weak reference means a late response does nothing once the activity is
 * gone.
 */
package com.symelix.app.p2p.activity;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;

class CustInfoExistHandler extends Handler{
	WeakReference<BaseActivity> activityRef;
	
	public CustInfoExistHandler(BaseActivity activity) {
		activityRef=new WeakReference<BaseActivity>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get()!=null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				CustInfoExistInfo info = GJsonUtil.toObject(msg.obj.toString(), CustInfoExistInfo.class);
				MyApplication.getInstance().setCustInfoExistInfo(info);
			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
			}
			
		}
	}

}
