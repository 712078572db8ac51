/*
 * Closes the withdraw bank popup on every key event on the view, both down and up. It returns
 * false so that the key is still handled normally.
 */
package com.symelix.app.p2p.activity.account;

import android.view.KeyEvent;
import android.view.View;

class WithdrawKeyListener implements View.OnKeyListener {
    final WithdrawActivity activity;

    WithdrawKeyListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        activity.bankPopWindow.closePopWindow();
        return false;
    }
}
