/*
 * A dialog button that closes the withdraw screen and opens BankCardManageActivity. finish() only
 * schedules the close, so the following startActivity still runs from this activity.
 */
package com.symelix.app.p2p.activity.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;

class WithdrawBankCardDialogListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;

    WithdrawBankCardDialogListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.startActivity(new Intent(activity, BankCardManageActivity.class));
    }
}
