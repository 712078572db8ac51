/*
 * Dialog button listener that opens AutoTenderChangeActivity from AutoTenderActivity.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 去设置自动投标
 */
class AutoTenderChangeClickListener implements DialogInterface.OnClickListener {

    final AutoTenderActivity activity;

    AutoTenderChangeClickListener(AutoTenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The current screen is not finished, so it stays on the back stack.
        activity.startActivity(new Intent(activity, AutoTenderChangeActivity.class));
    }
}
