/*
 * Handles the discount scale reply that the details load starts. On what 546 it shows the discount
 * section, parses the scales, preselects the first and computes the transfer amount with it; any
 * other reply shows the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.util.ProjectJsonChage;

class DiscountScaleRequestHandler extends DismissHandler {

    final ClaimTransferDetailsActivity detailsActivity;

    DiscountScaleRequestHandler(ClaimTransferDetailsActivity claimTransferDetailsActivity, BaseActivity baseActivity) {
        super(baseActivity);
        detailsActivity = claimTransferDetailsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The activity is held by a direct reference rather than a weak one, and its dialog is
        // dismissed on every reply.
        detailsActivity.loadingDialog.dismiss();
        if (msg.what == 546) {
            detailsActivity.discountScaleLayout.setVisibility(View.VISIBLE);
            String discountScaleStr = msg.obj.toString();
            detailsActivity.discountScales = ProjectJsonChage
                    .getCountScaleInfos(discountScaleStr);
            // Preselection expects at least one scale; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            detailsActivity.selectedScale = detailsActivity.discountScales
                    .get(0);
            detailsActivity.scaleSelectText
                    .setText(detailsActivity.selectedScale.getParameterName());
            detailsActivity.calculateTransferAmount(detailsActivity.selectedScale);
        } else {
            detailsActivity.messageDialog
                    .showMessage(detailsActivity.defaultErrorMessage);
        }
    }
}
