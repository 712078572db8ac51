/*
 * Receives a message-detail reply and closes the loading dialog. When msg.what is 546, msg.obj is
 * parsed as a ResultVo, and the server's message is shown only when "success" is missing; a
 * successful reply changes nothing here. Other what values show defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

class MessagerieDetailHandler extends Handler {
    WeakReference<MessagerieDetailActivity> activityRef;

    public MessagerieDetailHandler(MessagerieDetailActivity activity) {
        this.activityRef = new WeakReference<MessagerieDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

        MessagerieDetailActivity activity = activityRef.get();

            if (msg.what == 546) {
                ResultVo resultVo = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
                if (resultVo.getValue("success") == null) {
                    // If the reply has neither "success" nor "message", calling toString() on the
                    // missing value throws a NullPointerException.
                    activity.messageDialog.showMessage(resultVo.getValue("message").toString());
                }
            } else {
                activity.messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }

}
