/*
 * Handles the reply to a claim transfer submission for ClaimTransferDetailsActivity. The activity
 * is held weakly, so a late reply after the activity has been collected is ignored.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

class ClaimTransferSubmitHandler extends Handler {
    WeakReference<ClaimTransferDetailsActivity> activityRef;

    public ClaimTransferSubmitHandler(
            ClaimTransferDetailsActivity detailsActivity) {
        activityRef = new WeakReference<ClaimTransferDetailsActivity>(
                detailsActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                String msgJson = msg.obj.toString();
                ResultVo resultVo = GJsonUtil.toObject(msgJson,
                        ResultVo.class);
                // Failure is signalled by the absence of a success value; the server's message is
                // then shown and the screen stays open.
                if (null == resultVo.getValue("success")) {
                    activityRef.get().messageDialog.showMessage((String) resultVo
                            .getValue("message"));
                } else {
                    // On success an analytics event is recorded, then result code 291 is set
                    // before finish so the calling screen receives it.
                    MobclickAgent.onEvent(activityRef.get(), "event_debenture_transfer_success");
                    activityRef.get().messageDialog.showMessage("转让成功!");
                    activityRef.get().setResult(291);
                    activityRef.get().finish();
                }
            } else {
                activityRef.get().messageDialog
                        .showMessage(activityRef.get().defaultErrorMessage);
            }
        }
    }
}
