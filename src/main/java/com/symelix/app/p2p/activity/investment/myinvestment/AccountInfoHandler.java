/*
 * Receives the account-info reply for AutoTenderActivity. DismissHandler's handleMessage runs
 * first. For what 546 it replaces the application's cached AccountInfo with the parsed one and
 * calls refreshAccountAmount. Otherwise it shows the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.AccountInfo;
import com.symelix.app.p2p.util.GJsonUtil;

/**
 * 自动投标账户信息
 */
class AccountInfoHandler extends DismissHandler {

    /**
     * A strong reference, unlike the weak references in the account package's handlers.
     */
    final AutoTenderActivity activity;

    AccountInfoHandler(AutoTenderActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            MyApplication.getInstance().setAccountInfo(GJsonUtil.toObject(msg.obj.toString(), AccountInfo.class));
            // Called after the cache is replaced, so the refresh reads the new values.
            activity.refreshAccountAmount();
        } else {
            activity.messageDialog.showMessage(activity.defaultErrorMessage);
        }
    }
}
