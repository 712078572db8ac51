/*
 * Moves the claim transfer calendar back one month, then refreshes the year-month label from the
 * calendar so the label matches the month the calendar shows.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.view.View;

class PreviousMonthClickListener implements View.OnClickListener {

    final ClaimTransferDetailsActivity activity;

    PreviousMonthClickListener(ClaimTransferDetailsActivity claimTransferDetailsActivity) {
        activity = claimTransferDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.calendarView.previousMonth();
        activity.yearMonthText
                .setText(activity.calendarView.getYearAndmonth());
    }

}
