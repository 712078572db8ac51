/*
 * Checks, from the server's CustInfoExistInfo reply, whether the user may recharge. When msg.what
 * is 546 and accountIs is anything other than "0", the user is told to complete certification, and
 * the submit button is disabled, relabelled and greyed. When accountIs is "0", nothing changes.
 * Other what values show defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;

class RechargeAccountHandler extends Handler {
    WeakReference<RechargeActivity> activityRef;

    public RechargeAccountHandler(RechargeActivity activity) {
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
                CustInfoExistInfo exist = GJsonUtil.toObject(msg.obj.toString(),
                        CustInfoExistInfo.class);
                // Calling "0".equals(...) also handles a null accountIs, which is treated the same
                // as not opened.
                if (!"0".equals(exist.getAccountIs())) {
                    activityRef.get().messageDialog.showMessage("请开通实名认证");
                    activityRef.get().getSubmitButton().setClickable(false);
                    activityRef.get().getSubmitButton().setText("请开通实名认证");
                    activityRef.get().getSubmitButton().setTextColor(activityRef.get().getSubmitButton().getResources().getColor(R.color.gray1));
                }
            } else {
                activityRef.get().messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }
}
