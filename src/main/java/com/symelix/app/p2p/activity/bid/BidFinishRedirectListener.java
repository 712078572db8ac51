/*
 * Dialog button listener that finishes the bid activity and then starts the intent given at
 * construction, so the next screen replaces the bid screen.
 */
package com.symelix.app.p2p.activity.bid;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 投标完成链接事件
 */
class BidFinishRedirectListener implements DialogInterface.OnClickListener {

    final BidActivity activity;
    final Intent intent;

    BidFinishRedirectListener(BidActivity activity, Intent intent) {
        this.activity = activity;// 获得目标Activity
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();// 关闭当前Activity
        activity.startActivity(intent);// 调起目标Activity
    }

}
