/*
 * Appends each loaded page of fund flows to the full fund-flow list screen. Both pull-to-refresh
 * indicators are stopped before the result is checked, so they stop on success and on failure
 * alike. An empty page tells the user everything is loaded; otherwise the rows join the activity's
 * shared flows list.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.MyInvestmentPlanFundFlowInfo;
import com.symelix.app.p2p.util.GJsonUtil;

/**
 * 资金流水分页
 */
class PlanFundFlowHandler extends DismissHandler {

	final MyInvestmentPlanFundFlowActivity activity;

	PlanFundFlowHandler(MyInvestmentPlanFundFlowActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		if (msg.what == 546) {
			MyInvestmentPlanFundFlowInfo flowInfo = GJsonUtil.toObject(msg.obj.toString(), MyInvestmentPlanFundFlowInfo.class);
			if (flowInfo.getData().size() < 1) {
				activity.messageDialog.showMessage(activity.getString(R.string.loading_has_all));
			} else {
				// Rows are appended, not replaced, so each page extends what is already shown.
				activity.flows.addAll(flowInfo.getData());
				activity.flowAdapter.notifyDataSetChanged();
			}
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
