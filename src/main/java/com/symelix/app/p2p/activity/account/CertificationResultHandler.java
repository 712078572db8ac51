/*
 * Receives the server's verdict on a submitted real-name certification. When msg.what is 546, the
 * JSON in msg.obj is parsed into a ResultVo. If it has a "success" value, a success dialog is
 * shown and the entered ID number and name are copied into the customer info cached in
 * MyApplication. Otherwise the server's "message" is shown. Other what values show
 * defaultErrorMessage. Unlike CertificationHandler, this handler leaves the submit button alone.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

class CertificationResultHandler extends Handler {
    WeakReference<CertificationActivity> activityRef;

    public CertificationResultHandler(CertificationActivity activity) {
        this.activityRef = new WeakReference<CertificationActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        CertificationActivity activity = this.activityRef.get();
        if (activityRef.get() != null) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }

            if (msg.what == 546) {
                ResultVo resultVo = GJsonUtil.toObject(msg.obj.toString(),
                        ResultVo.class);
                // Success is decided only by whether a "success" value is present, not by what it
                // contains.
                if (resultVo.getValue("success") != null) {
                    SlAlterDialogUtil.ShowDialog(activityRef.get(), "实名认证成功", true);
                    // getCustInfoExistInfo() and getCustInfo() must both be non-null at this
                    // point, or these calls throw a NullPointerException.
                    MyApplication.getInstance().getCustInfoExistInfo()
                            .setCustName("0");
                    // The ID number is stored trimmed, while the name is stored exactly as typed.
                    MyApplication.getInstance().getCustInfo()
                            .setCredentialsCode(activityRef.get().idCardEdit.getText().toString().trim());
                    MyApplication.getInstance().getCustInfo()
                            .setCustName(activityRef.get().nameEdit.getText().toString());
                } else {
                    activity.messageDialog.showMessage((String) resultVo
                            .getValue("message"));
                }
            } else {
                activity.messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
            }
        }
    }
}
