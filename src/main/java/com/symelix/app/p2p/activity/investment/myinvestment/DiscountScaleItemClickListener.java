/*
 * Applies a discount scale chosen from the popup list: it stores the scale as the activity's
 * selected scale, shows its name, recalculates the transfer amount with it and closes the popup.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.view.View;
import android.widget.AdapterView;

class DiscountScaleItemClickListener implements AdapterView.OnItemClickListener {

    final ClaimTransferDetailsActivity activity;

    DiscountScaleItemClickListener(ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes discountScales directly, so that list must match the one the popup
        // shows.
        activity.selectedScale = activity.discountScales.get(position);
        activity.scaleSelectText.setText(activity.selectedScale
                .getParameterName());
        activity.calculateTransferAmount(activity.selectedScale);
        activity.scalePopWindow.closePopWindow();
    }

}
