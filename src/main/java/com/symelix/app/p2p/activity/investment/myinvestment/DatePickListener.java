/*
 * Handles a date chosen in the calendar popup of ClaimTransferDetailsActivity: it closes the popup
 * and writes the date, formatted by DateUtilSL.dateToStr, into the end date field.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.view.OnDateSelectedListener;

import java.util.Date;

class DatePickListener implements OnDateSelectedListener {

    final ClaimTransferDetailsActivity activity;

    DatePickListener(ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.datePopWindow.closePopWindow();
        activity.endDateText.setText(DateUtilSL.dateToStr(date));
    }

}
