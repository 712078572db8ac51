/*
 * Dialog button listener that finishes AutoTenderActivity.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.DialogInterface;

/**
 * 暂不设置，关闭自动投标页面
 */
class AutoTenderFinishClickListener implements DialogInterface.OnClickListener {

    final AutoTenderActivity activity;

    AutoTenderFinishClickListener(AutoTenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog argument is not used; closing the activity is the whole action.
        activity.finish();
    }
}
