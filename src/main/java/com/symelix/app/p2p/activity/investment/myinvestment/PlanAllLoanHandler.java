/*
 * Turns the response for a plan's loans into the loan list on the plan details screen. When
 * msg.what is 546 the JSON in msg.obj is parsed, the section title is revealed if there is at
 * least one loan, and a new adapter is installed; any other code shows the activity's default
 * error message. An empty list leaves the title's visibility as it was.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.MyInvestmentPlanLoanAdapter;
import com.symelix.app.p2p.model.MyInvestmentPlanAllLoanInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.Util;

/**
 * 计划投资的全部借款
 */
class PlanAllLoanHandler extends DismissHandler {

	final MyInvestmentPlanDetailsActivity activity;

	PlanAllLoanHandler(MyInvestmentPlanDetailsActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 546) {
			MyInvestmentPlanAllLoanInfo loanInfo = GJsonUtil.toObject(msg.obj.toString(), MyInvestmentPlanAllLoanInfo.class);
			if (loanInfo.getData().size() > 0) {
				activity.loanTitleText.setVisibility(View.VISIBLE);
			}
			activity.loanListView.setAdapter(new MyInvestmentPlanLoanAdapter(activity, loanInfo.getData()));
			// Recomputes the list height from its new rows, so it must follow setAdapter.
			Util.setListViewHeightBasedOnChildren(activity.loanListView);
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
