/*
 * Fills the first page of a plan's fund flows on the plan details screen from a response message.
 * A 546 message is parsed from JSON, and a non-empty page reveals the section title. The "more"
 * link appears only when the server's total exceeds the activity's page size. Other codes show the
 * default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.FundFlowAdapter;
import com.symelix.app.p2p.model.MyInvestmentPlanFundFlowInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.Util;

/**
 * 计划资金流水（首页）
 */
class PlanFundFlowDetailHandler extends DismissHandler {

	final MyInvestmentPlanDetailsActivity activity;

	PlanFundFlowDetailHandler(MyInvestmentPlanDetailsActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 546) {
			MyInvestmentPlanFundFlowInfo flowInfo = GJsonUtil.toObject(msg.obj.toString(), MyInvestmentPlanFundFlowInfo.class);
			if (flowInfo.getData().size() > 0) {
				activity.fundFlowTitleText.setVisibility(View.VISIBLE);
			}
			// 多于一页时显示“更多”
			if (Integer.parseInt(flowInfo.getiTotalDisplayRecords()) > activity.pageSize) {
				// The total arrives as a string and must parse as a decimal int; with a pageSize
				// of 10, a total of 25 shows the link and a total of 10 does not.
				activity.fundFlowLink.setVisibility(View.VISIBLE);
			}
			activity.fundFlowListView.setAdapter(new FundFlowAdapter(activity, flowInfo.getData()));
			Util.setListViewHeightBasedOnChildren(activity.fundFlowListView);
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
