/*
 * Fills MyInvestmentPlanDetailsActivity with one plan's details. For what 546 it parses msg.obj,
 * reveals the scroll view and sets each label. Money fields go through SLUtils.fmtMicrometer with
 * "元". Rate and dates go through Util helpers. Days are given as remaining days. Other what values
 * show the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.MyInvestmentPlanDetails;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.math.BigDecimal;

/**
 * 我的理财计划明细
 */
class MyInvestmentPlanDetailHandler extends DismissHandler {

	final MyInvestmentPlanDetailsActivity activity;

	MyInvestmentPlanDetailHandler(MyInvestmentPlanDetailsActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 546) {
			MyInvestmentPlanDetails details = GJsonUtil.toObject(msg.obj.toString(), MyInvestmentPlanDetails.class);
			// The details view stays hidden until a reply parses.
			activity.scrollView.setVisibility(View.VISIBLE);
			// 本息合计
			String total = new BigDecimal(details.getJoinAmount()).add(new BigDecimal(details.getPredictIncome())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
			activity.planNameText.setText(details.getPlanTypeName() + "-" + details.getPlanName());
			activity.investAmountText.setText(SLUtils.fmtMicrometer(details.getJoinAmount()) + "元");
			activity.annualRateText.setText(Util.forMatyearRate(details.getMinYearRate()));
			activity.periodText.setText(details.getLockTerm() + "个月");
			activity.startDateText.setText(Util.forDate(details.getValueDate()));
			activity.endDateText.setText(Util.forDate(details.getPlanEndTime()));
			activity.statusText.setText("剩余" + details.getPlanResidueDays() + "天");
			activity.totalAmountText.setText(SLUtils.fmtMicrometer(total) + "元");
			activity.profitText.setText(SLUtils.fmtMicrometer(String.valueOf(details.getPredictIncome())) + "元");
			activity.remainingText.setText(SLUtils.fmtMicrometer(details.getAvailableAmount()) + "元");
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
