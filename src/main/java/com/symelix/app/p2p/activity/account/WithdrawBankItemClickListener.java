package com.symelix.app.p2p.activity.account;

import android.view.View;
import android.widget.AdapterView;

class WithdrawBankItemClickListener implements AdapterView.OnItemClickListener {
    final WithdrawActivity activity;

    WithdrawBankItemClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.selectedBank = activity.bankList.get(arg2);
        activity.fillBankCard(activity.selectedBank, activity.cardInput);
        activity.bankPopWindow.closePopWindow();
    }
}
