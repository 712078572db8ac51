/*
 * Caches the nine views of one investment-plan row, filled once when the row is inflated and
 * reused on every later bind, plus the adapter that created it.
 */
package com.symelix.app.p2p.adpter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class PlanViewHolder {
	TextView planTypeView;
	TextView joinAmountView;
	TextView endTimeView;
	TextView rateView;
	TextView awardRateView;
	TextView awardView;
	LinearLayout layout;
	TextView planNameView;
	TextView incomeView;
	final MyInvestmentPlanAdapter adapter;

	public PlanViewHolder(MyInvestmentPlanAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
