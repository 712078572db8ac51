/*
 * Opens the plan detail screen for the plan at the position captured when the row was bound,
 * passing the plan object as an intent extra.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentPlanDetailsActivity;

class MyInvestmentPlanClickListener implements View.OnClickListener {

	final MyInvestmentPlanAdapter adapter;

	final int position;

	MyInvestmentPlanClickListener(MyInvestmentPlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				MyInvestmentPlanDetailsActivity.class);
		// The detail screen has to read the plan back under this exact key.
		intent.putExtra("MYINVESTMENT_PLAN_DETAIL_TAG",
				adapter.plans.get(position));
		adapter.context.startActivity(intent);
	}

}
