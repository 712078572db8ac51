/*
 * Handles the reply to a transaction-password request from WithdrawPwdActivity. It dismisses the
 * loading dialog and parses the JSON into a ResultVo. The static WithdrawPwdActivity.resetType
 * then decides whether success is reported in place or the reset-result screen is opened.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 设置-重置提现密码返回接口
 */
class WithdrawPwdHandler extends Handler {

    WeakReference<WithdrawPwdActivity> activityRef;

    public WithdrawPwdHandler(WithdrawPwdActivity activity) {
        this.activityRef = new WeakReference<WithdrawPwdActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The activity may already have been collected, in which case nothing is shown.
        if (activityRef.get() == null) {
            return;
        }

        if (activityRef.get().loadingDialog != null) {
            activityRef.get().loadingDialog.dismiss();
        }

        if (msg.what == 546) {
            ResultVo vo = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
            // A non-null "success" value counts as success; otherwise the server's "message" text
            // is shown and the screen stays open.
            if (vo.getValue("success") != null) {
                if (WithdrawPwdActivity.resetType.equals("设置交易密码")) {
                    activityRef.get().messageDialog.show("交易密码设置成功");
                    // "0" clears the flag that MyBankFragment.checkAccountStatus reads as
                    // "password not set" ("1"), so its set-password prompt stops appearing.
                    MyApplication.getInstance().getCustInfoExistInfo().setWithdrawalPassword("0");
                } else {
                    activityRef.get().startActivity(new Intent(activityRef.get(), ResetPassordRestultActivity.class));
                }
                activityRef.get().finish();
            } else {
                activityRef.get().messageDialog.show((String) vo.getValue("message"));
            }
        } else {
            activityRef.get().messageDialog.show("连接失败");
        }
    }
}
