/*
 * Receives the reply to switching auto-tender on or off in AutoTenderActivity. On success it flips
 * the activity's flag, writes it into autoTenderInfo and redraws the switch. The server message is
 * shown either way, and other what values show the default error.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

/**
 * 开启/关闭自动投标结果
 */
class AutoTenderToggleHandler extends DismissHandler {

    final AutoTenderActivity activity;

    AutoTenderToggleHandler(AutoTenderActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            ResultVo result = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
            // The local flag changes only when "success" is present, so a refused request leaves
            // the switch as it was.
            if (result.getValue("success") != null) {
                activity.autoTenderOpen = !activity.autoTenderOpen;
                // Needs autoTenderInfo to be non-null, which AutoTenderSearchHandler sets when
                // settings exist.
                activity.autoTenderInfo.setOpenAuto(activity.autoTenderOpen);
                activity.updateSwitchView();
            }
            activity.messageDialog.showMessage((String) result.getValue("message"));
        } else {
            activity.messageDialog.showMessage(activity.defaultErrorMessage);
        }
    }
}
