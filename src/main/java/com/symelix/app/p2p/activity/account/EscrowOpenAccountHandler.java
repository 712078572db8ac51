/*
 * Receives the escrow account opening reply. For every reply it closes the loading dialog and
 * re-enables and restyles the open-account button. When msg.what is 546, msg.obj is parsed as a
 * ResultVo. If "success" is missing, the server's message is shown. If it is present, the cached
 * CustInfoExistInfo gets accountIs "0" and a success dialog is shown. Any other what value shows a
 * fixed connection-failure text rather than defaultErrorMessage.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

class EscrowOpenAccountHandler extends Handler {
    WeakReference<EscrowAccountActivity> activityRef;

    public EscrowOpenAccountHandler(EscrowAccountActivity activity) {
        this.activityRef = new WeakReference<EscrowAccountActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            // The button is restored before the reply is examined, so the user can try again after
            // both failures and successes.
            activityRef.get().openAccountButton.setClickable(true);
            activityRef.get().openAccountButton.setBackgroundResource(R.drawable.btn_chage_shape_bule_4370c1);

            if (msg.what == 546) {
                ResultVo resultVo = GJsonUtil.toObject(msg.obj.toString(),
                        ResultVo.class);
                if (resultVo.getValue("success") == null) {
                    activityRef.get().messageDialog.showMessage((String) resultVo.getValue("message"));
                } else {
                    // "0" is the same accountIs value that RechargeAccountHandler requires before
                    // it leaves the recharge button enabled.
                    MyApplication.getInstance().getCustInfoExistInfo().setAccountIs("0");
                    //显示弹框
                    SlAlterDialogUtil.ShowDialog(activityRef.get(), "成功托管开户", true);
                }
            } else {
                activityRef.get().messageDialog.showMessage("连接失败");
            }
        }
    }
}
