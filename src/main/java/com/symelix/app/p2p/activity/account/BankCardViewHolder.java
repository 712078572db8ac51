/*
 * Holds one dropdown row's bank name TextView so BankCardAdapter avoids repeating the findViewById
 * lookup.
 */
package com.symelix.app.p2p.activity.account;

import android.widget.TextView;

class BankCardViewHolder {
    final BankCardAdapter adapter;

    TextView bankNameView;

    BankCardViewHolder(BankCardAdapter adapter) {
        this.adapter = adapter;
    }
}
