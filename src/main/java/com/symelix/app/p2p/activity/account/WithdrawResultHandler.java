/*
 * Receives the withdrawal submission reply and closes the loading dialog. When msg.what is 546,
 * msg.obj is parsed as a ResultVo. Without "success", the server's message is shown; with it, a
 * submission message is shown and WithdrawActivity finishes. Any exception from parsing is
 * replaced by defaultErrorMessage. Other what values also show defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlLog;

import java.lang.ref.WeakReference;

class WithdrawResultHandler extends Handler {
    WeakReference<WithdrawActivity> activityRef;

    public WithdrawResultHandler(WithdrawActivity activity) {
        this.activityRef = new WeakReference<WithdrawActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            if (msg.what == 546) {
                String result = msg.obj.toString();
                try {
                    ResultVo resultVo = GJsonUtil.toObject(result, ResultVo.class);

                    // Success is decided only by whether a "success" value is present. The
                    // server's "message" is cast to String, so a non-string value there ends in
                    // the catch branch.
                    if (resultVo.getValue("success") == null) {
                        activityRef.get().messageDialog.showMessage((String) resultVo.getValue("message"));
                    } else {
                        activityRef.get().messageDialog.showMessage("提现请求提交成功");
                        activityRef.get().finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    System.out.println(ex.getMessage());
                    activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
                }
                // The raw reply is logged outside the try, so it is recorded even when parsing
                // failed.
                SlLog.e("result", result);
            } else {
                activityRef.get().messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }
}
