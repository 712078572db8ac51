/*
 * Processes the reply to the current-release plan query and fills MainFragment's plan card. It
 * first ends the pull-to-refresh and resets the progress bar. Then, if the activity still exists,
 * it dismisses the loading dialog and parses the JSON into AllReleaseAfterPlanInfo. It either
 * shows the banner when there are no records or shows the first plan's details.
 */
package com.symelix.app.p2p.activity.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.adpter.InvestmentPlanAdapter;
import com.symelix.app.p2p.model.AllReleaseAfterPlanInfo;
import com.symelix.app.p2p.model.AllReleaseAfterPlanInfoData;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;

/**
 * 
 * 处理查询当前发布周期的计划 异步处理信息
 * 
 */
class PlanInfoHandler extends Handler {
	private WeakReference<MainActivity> activityRef;
	private MainFragment fragment;

	public PlanInfoHandler(MainActivity activity, MainFragment fragment) {
		activityRef = new WeakReference<MainActivity>(activity);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// These run before the activity check, so the refresh spinner stops and progress clears
		// even when the activity has been collected.
		fragment.refreshView.onRefreshComplete();
		fragment.progressBar.reset();
		MainActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what != 546) {
				activity.messageDialog.showMessage(activityRef.get().getString(
						R.string.tip_connect_failure));
				return;
			}
			AllReleaseAfterPlanInfo planinfo = GJsonUtil
					.toObject(msg.obj.toString(), AllReleaseAfterPlanInfo.class);
			// 加入总条数的判断
			if (planinfo.getiTotalDisplayRecords() < 1) {
				fragment.bannerFrame.setVisibility(View.VISIBLE);
				fragment.detailFrame.setVisibility(View.GONE);
			} else {
				fragment.bannerFrame.setVisibility(View.GONE);
				fragment.detailFrame.setVisibility(View.VISIBLE);
			AllReleaseAfterPlanInfoData infoData = planinfo.getData().get(0);
			// The collected fraction becomes a percentage for the progress bar, e.g. 0.375 becomes
			// 37.5.
			double scale = infoData.getAlreadyCollectScale() * 100;
				// A fraction of 1 or more means the plan is fully collected, so investing is
				// disabled and the button gets the disabled background.
				if (infoData.getAlreadyCollectScale() >= 1) {
					fragment.investButton.setEnabled(false);
					fragment.investButton
							.setBackgroundResource(R.drawable.bg_control_disable);
				} else {
					fragment.investButton.setEnabled(true);
					fragment.investButton
							.setBackgroundResource(R.drawable.bg_orange);
				}
				String status = infoData.getWealthPlanStatus();
				InvestmentPlanAdapter.setStatusIcon(fragment.statusImage, status);
				fragment.investmentId = infoData.getId();
				// amountText gets the plan type and shown term, rateText the maximum invest amount
				// in yuan, periodText the formatted minimum year rate, and nameText the lock term
				// in months.
				fragment.amountText.setText(infoData.getPlanType() + " -" + infoData.getPlanShowTerm());
				fragment.rateText.setText(SLUtils.fmtMicrometer(infoData.getInvestMaxAmount()) + "元");
				fragment.periodText
						.setText(SLUtils.forMatyearRate(infoData.getMinYearRate()));
				fragment.nameText.setText(infoData.getLockTerm() + "个月");
				fragment.progressBar.setProgress(scale);
			}
		}
	}
}
