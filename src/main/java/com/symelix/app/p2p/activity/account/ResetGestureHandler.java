/*
 * Receives the login-password check that comes before resetting the gesture lock. When msg.what is
 * 546, a ResultVo without "success" shows a wrong-password message. When "success" is present, the
 * stored gesture is cleared, CreateGesturePasswordActivity is started for a result with request
 * code 291, and the app is marked as logged in. Other what values show defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.view.gesture.CreateGesturePasswordActivity;

import java.lang.ref.WeakReference;

class ResetGestureHandler extends Handler {
    WeakReference<ResetGestureActivity> activityRef;

    public ResetGestureHandler(ResetGestureActivity activity) {
        this.activityRef = new WeakReference<ResetGestureActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            ResetGestureActivity activity = activityRef.get();
            if (msg.what == 546) {
                ResultVo resultVo = GJsonUtil.toObject(msg.obj.toString(),
                        ResultVo.class);

                if (resultVo.getValue("success") == null) {
                    activity.messageDialog.showMessage("登录密码错误!");
                } else {
                    // The old gesture is cleared before the creation screen opens. This activity
                    // stays open so that it receives the result under 291.
                    MyApplication.getInstance().getGestureManager().clear();
                    activity.startActivityForResult(new Intent(activity,
                            CreateGesturePasswordActivity.class), 291);
                    MyApplication.getInstance().setLoggedIn(true);
                }
            } else {
                activity.messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }

}
