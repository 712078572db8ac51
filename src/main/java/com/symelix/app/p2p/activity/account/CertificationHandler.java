/*
 * Receives the answer to a real-name certification attempt on the main thread. For every reply it
 * restores the submit button and closes the loading dialog. When msg.what is 546, msg.obj is read
 * as an integer attempt count. A count of 3 clears the cached customer, account and gesture data
 * in MyApplication and sends the user to LoginActivity; any other count goes on to
 * submitVerification. The activity is held weakly so that a pending reply does not keep a closed
 * screen in memory.
 */
package com.symelix.app.p2p.activity.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;

import java.lang.ref.WeakReference;

class CertificationHandler extends Handler {
    WeakReference<CertificationActivity> activityRef;

    public CertificationHandler(CertificationActivity activity) {
        this.activityRef = new WeakReference<CertificationActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CertificationActivity activity = this.activityRef.get();

        // If the activity has already been collected, the message is dropped without any UI work.
        if (activityRef.get() != null) {
            // 实名认证按钮点击后重新恢复点击状态
            activity.submitButton.setClickable(true);
            activity.submitButton
                    .setBackgroundResource(R.drawable.btn_chage_shape_bule_008fcf);

            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }

            if (msg.what == 546) {
                // Integer.parseInt throws NumberFormatException on the main thread if msg.obj is
                // not plain integer text.
                activity.authCount = Integer.parseInt(msg.obj.toString());
                // Only a count equal to 3 triggers the logout path. A count of 2, or of 4, both go
                // to submitVerification.
                if (activity.authCount == 3) {
                    activity.messageDialog.showMessage("您账户实名认证次数超过三次，已被暂时冻结，请联系客服");
                    MyApplication.getInstance().setCustInfo(null);
                    MyApplication.getInstance().setCustInfoExistInfo(null);
                    MyApplication.getInstance().setPendingCustInfo(null);
                    MyApplication.getInstance().setAccountInfo(null);
                    MyApplication.getInstance().getGestureManager().clear();
                    // The session data is cleared before LoginActivity starts, and finish()
                    // removes this screen so Back does not return to it.
                    activity.startActivity(new Intent(activity,
                            LoginActivity.class));
                    activity.finish();
                }else {
                    activity.submitVerification();
                }
            } else {
                activity.messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }


}
