package com.symelix.app.p2p.activity.bid;

import android.content.DialogInterface;

/**
 * 投标完成链接事件
 */
class BidFinishListener implements DialogInterface.OnClickListener {

    final BidActivity activity;

    BidFinishListener(BidActivity activity) {
        this.activity = activity;// 获得目标Activity
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();// 关闭当前Activity
        activity.openRecharge();// 调起充值Activity
    }

}
