/*
 * Applies a card chosen from the withdraw popup: it stores the card as selectedBank, fills
 * cardInput through fillBankCard, and closes the popup. The position indexes activity.bankList, so
 * the popup rows must follow the same order.
 */
package com.symelix.app.p2p.activity.account;

import android.view.View;
import android.widget.AdapterView;

class WithdrawBankItemClickListener implements AdapterView.OnItemClickListener {
    final WithdrawActivity activity;

    WithdrawBankItemClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedBank = activity.bankList.get(position);
        activity.fillBankCard(activity.selectedBank, activity.cardInput);
        activity.bankPopWindow.closePopWindow();
    }
}
