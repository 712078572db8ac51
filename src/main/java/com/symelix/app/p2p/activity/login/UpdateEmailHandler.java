/*
 * Handles the server reply to an email change for UpdateEamilActivity. It dismisses the loading
 * dialog and parses the JSON reply into a ResultVo. On success it stores the new email in the
 * cached customer info and closes the screen with a result code; otherwise it shows the server's
 * message.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 修改邮箱
 */
class UpdateEmailHandler extends Handler {
    /**
     * Weak so that a pending reply does not keep a closed activity alive; handleMessage does
     * nothing once the activity has been cleared.
     */
    private WeakReference<UpdateEamilActivity> activityRef;

    public UpdateEmailHandler(UpdateEamilActivity activity) {
        this.activityRef = new WeakReference<UpdateEamilActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            // Only a what of 546 carries a reply body; any other value shows the
            // connection-failure message instead.
            if (msg.what == 546) {
                ResultVo vo = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);

                if (vo.getValue("success") != null) {
                    //更新客户邮箱
                    MyApplication.getInstance().getCustInfo().setEmail(activityRef.get().getNewEmailInput().getText().toString());
                    // Set before finish() so that the calling screen receives 2457.
                    activityRef.get().setResult(2457);
                    activityRef.get().finish();
                    activityRef.get().messageDialog.show("已向您的新邮箱发送邮件！请激活");
                } else {
                    activityRef.get().messageDialog.show((String) vo.getValue("message"));
                }
            } else {
                activityRef.get().messageDialog.show("连接失败");
            }
        }
    }
}
