/*
 * Closes the date popup of ClaimTransferDetailsActivity on any key event; returning false leaves
 * the event unconsumed, so normal key handling such as back still runs.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.view.KeyEvent;
import android.view.View;

class CalendarKeyListener implements View.OnKeyListener {

    final ClaimTransferDetailsActivity activity;

    CalendarKeyListener(ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        activity.datePopWindow.closePopWindow();
        return false;
    }

}
