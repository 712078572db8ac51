/*
 * Opens the plan details screen for the plan at the position captured when the row was bound. The
 * plan id passed as an extra is read from the adapter's list at click time.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.investment.InvestmentPlanDetailsActivity;

class PlanItemClickListener implements View.OnClickListener{
	final int position;
	final InvestmentPlanAdapter owner;
	PlanItemClickListener(InvestmentPlanAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,InvestmentPlanDetailsActivity.class);
		intent.putExtra("InvestmentPlanDetailsActivity.ID",owner.plans.get(position).getId());
		owner.context.startActivity(intent);
	}

}
