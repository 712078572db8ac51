/*
 * Closes the recharge bank popup on every key event on the view, both down and up. It returns
 * false so that the key is still handled normally.
 */
package com.symelix.app.p2p.activity.account;

import android.view.KeyEvent;
import android.view.View;

class RechargeKeyListener implements View.OnKeyListener {
    final RechargeActivity activity;

    RechargeKeyListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        activity.popWindow.closePopWindow();
        return false;
    }
}
