/*
 * Appends one page of wealth plans to MyInvestmentPlanActivity. After DismissHandler's handling it
 * ends both the header and footer refresh animations. For what 546 an empty page shows the
 * no-more-data message; otherwise the page is added to plans and the adapter is notified. Other
 * what values show the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.MyInvestmentPlanInfo;
import com.symelix.app.p2p.util.GJsonUtil;

/**
 * 我的理财计划列表
 */
class MyInvestmentPlanListHandler extends DismissHandler {

	final MyInvestmentPlanActivity activity;

	MyInvestmentPlanListHandler(MyInvestmentPlanActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Both are ended on every reply, so neither spinner is left running after an error.
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		if (msg.what == 546) {
			MyInvestmentPlanInfo planInfo = GJsonUtil.toObject(msg.obj.toString(), MyInvestmentPlanInfo.class);
			// An empty page leaves plans untouched, so the items already shown stay.
			if (planInfo.getData().size() < 1) {
				activity.messageDialog.showMessage(activity.getString(R.string.no_more_data));
			} else {
				// Appended, not replaced; clearing for a fresh first page happens outside this
				// handler.
				activity.plans.addAll(planInfo.getData());
				activity.planAdapter.notifyDataSetChanged();
			}
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
