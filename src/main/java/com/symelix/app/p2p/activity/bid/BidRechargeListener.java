/*
 * Dialog button listener used when the available balance is too low. It finishes the bid activity
 * and then opens the recharge screen through openRecharge.
 */
package com.symelix.app.p2p.activity.bid;

import android.content.DialogInterface;

/**
 * 可用金额不足时关闭投标页并去充值
 */
class BidRechargeListener implements DialogInterface.OnClickListener {

    final BidActivity activity;

    BidRechargeListener(BidActivity activity) {
        this.activity = activity;// 获得目标Activity
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();// 关闭当前Activity
        activity.openRecharge();// 调起充值Activity
    }

}
