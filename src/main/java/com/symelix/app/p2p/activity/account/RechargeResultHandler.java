/*
 * Receives the recharge request reply and closes the loading dialog. When msg.what is 546, the raw
 * msg.obj text is passed to openRechargeWeb and then logged, with no parsing or success check
 * here. Any other what value shows defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.SlLog;

import java.lang.ref.WeakReference;

class RechargeResultHandler extends Handler {

    WeakReference<RechargeActivity> activityRef;

    public RechargeResultHandler(RechargeActivity activity) {
        this.activityRef = new WeakReference<RechargeActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            if (msg.what == 546) {
                RechargeActivity activity = activityRef.get();
                String result = msg.obj.toString();
                activity.openRechargeWeb(result);
                SlLog.e("result", result);
            } else {
                activityRef.get().messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }
}
