/*
 * A dialog button that simply finishes WithdrawActivity, whichever button triggered it.
 */
package com.symelix.app.p2p.activity.account;

import android.content.DialogInterface;

class WithdrawFinishDialogListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;

    WithdrawFinishDialogListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
