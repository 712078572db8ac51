/*
 * Closes the discount scale popup of ClaimTransferDetailsActivity on any key event and returns
 * false, so the key is not consumed and still reaches normal handling.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.view.KeyEvent;
import android.view.View;

class DiscountScaleKeyListener implements View.OnKeyListener {

    final ClaimTransferDetailsActivity activity;

    DiscountScaleKeyListener(
            ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        activity.scalePopWindow.closePopWindow();
        return false;
    }

}
