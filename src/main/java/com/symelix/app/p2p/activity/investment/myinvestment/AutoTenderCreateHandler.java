/*
 * Receives the reply after saving auto-tender settings in AutoTenderChangeActivity. The server's
 * "message" value is shown in either case. When a "success" value is present the screen finishes.
 * Any other what value shows the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

/**
 * 提交自动投标设置结果
 */
class AutoTenderCreateHandler extends DismissHandler {

    final AutoTenderChangeActivity activity;

    AutoTenderCreateHandler(AutoTenderChangeActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
            activity.messageDialog.showMessage((String) result.getValue("message"));
            // Only a non-null "success" is tested. Without it the message is shown and the user
            // stays on the form.
            if (result.getValue("success") != null) {
                activity.finish();
            }
        } else {
            activity.messageDialog.showMessage(activity.defaultErrorMessage);
        }
    }
}
