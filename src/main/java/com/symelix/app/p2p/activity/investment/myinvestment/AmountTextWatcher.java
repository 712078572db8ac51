/*
 * Recomputes the fee and the amount received each time the transfer amount text changes, and
 * writes both into the owning ClaimTransferDetailsActivity's text views with a 元 suffix.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.text.Editable;
import android.text.TextWatcher;

import com.symelix.app.p2p.util.SLUtils;

import java.math.BigDecimal;

class AmountTextWatcher implements TextWatcher {

    final ClaimTransferDetailsActivity activity;

    AmountTextWatcher(ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is treated as 0, so clearing the input shows a zero fee instead of
        // failing to parse; any other unparseable text falls back to zero below.
        if ("".equals(s.toString())) {
            s = "0";
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(s.toString());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // The fee is the amount times the activity's feeRate; for example, typing 1000 with a
        // feeRate of 0.005 gives a fee of 5.000.
        BigDecimal fee = new BigDecimal(amount.toString()).multiply(new BigDecimal(activity.feeRate));
        activity.receiveAmountText
                .setText(SLUtils.fmtMicrometer(amount.subtract(SLUtils.getNumDouble(fee))+"")
                        + "元");
        activity.feeText.setText(SLUtils.fmtMicrometer(String.valueOf(fee)) + "元");
    }
}
