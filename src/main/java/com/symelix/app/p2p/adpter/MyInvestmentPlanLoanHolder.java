/*
 * Caches the title, middle and amount views of one plan-loan row, with a link back to its adapter.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class MyInvestmentPlanLoanHolder {

	final MyInvestmentPlanLoanAdapter adapter;

	MyInvestmentPlanLoanHolder(MyInvestmentPlanLoanAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	TextView middleView;
	TextView amountView;

}
