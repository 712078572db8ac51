/*
 * Finishes a claim-transfer page load for the debt fragment when a response message arrives. Every
 * message first stops the fragment's pull-to-refresh header and footer. Only if the activity is
 * still reachable does it then close the loading dialog and either fill the list or show an error.
 * Page 0 replaces the list and the adapter, while later pages append to the existing list.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.ClaimTransferListAdapter;
import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 投资界面的债权转让处理类
 */
class ClaimTransferHandler extends Handler {
	AssignmentOfDebtFragment debtFragment;
	WeakReference<InvestmentActivity> activityRef;

	public ClaimTransferHandler(InvestmentActivity activity, AssignmentOfDebtFragment debtFragment) {
		activityRef = new WeakReference<InvestmentActivity>(activity);
		this.debtFragment = debtFragment;
	}

	@Override
	public void  handleMessage(Message msg) {
		super.handleMessage(msg);
		this.debtFragment.refreshView.onHeaderRefreshComplete();
		this.debtFragment.refreshView.onFooterRefreshComplete();
		// The weak reference lets the activity be collected; once it is gone, the message only
		// stops the refresh indicators.
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ArrayList<ClaimTransferListInfo> loads = ProjectJsonChage
						.claimTransferListInfo(msg.obj.toString());
				// An empty page shows the no-more-data message even when pageIndex is 0, and the
				// current list is left as it is.
				if (loads.size() < 1) {
					activityRef.get().messageDialog.showMessage("没有更多数据了");
				} else {
					if (debtFragment.pageIndex == 0) {
						debtFragment.claimList = loads;
						debtFragment.adapter = new ClaimTransferListAdapter(activityRef.get(), debtFragment.claimList);
						debtFragment.listView.setAdapter(debtFragment.adapter);
					} else {
						debtFragment.claimList.addAll(loads);
						debtFragment.adapter.notifyDataSetChanged();
					}
				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
