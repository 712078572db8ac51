/*
 * Applies a loose-bid page response to the disperse fragment. It stops both refresh indicators,
 * then, while the activity is still alive, closes the loading dialog and either lists the parsed
 * projects or shows the connection failure message. The fragment's pageIndex decides between
 * rebuilding the adapter on page 0 and appending to projectList afterwards.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.RoundProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 投资界面的散标处理类
 */
class DisperseHandler extends Handler {
	DisperseFragment disperseFragment;
	WeakReference<InvestmentActivity> activityRef;		

	public DisperseHandler(InvestmentActivity activity, DisperseFragment disperseFragment) {
		activityRef = new WeakReference<InvestmentActivity>(activity);
		this.disperseFragment = disperseFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.disperseFragment.refreshView.onHeaderRefreshComplete();
		this.disperseFragment.refreshView.onFooterRefreshComplete();
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			// Any what value other than 546 counts as a failure; on success msg.obj must be
			// non-null because its text is parsed.
			if (msg.what == 546) {
				ArrayList<ProjectInfo> loads = ProjectJsonChage
						.disperseInfos(msg.obj.toString());
				if (loads.size() < 1) {
					activityRef.get().messageDialog.showMessage("没有更多数据了");
				} else {
					if (disperseFragment.pageIndex == 0) {
						disperseFragment.projectList = loads;
						disperseFragment.adapter = new RoundProjectAdapter(activityRef.get(), disperseFragment.projectList);
						disperseFragment.listView.setAdapter(disperseFragment.adapter);
					} else {
						disperseFragment.projectList.addAll(loads);
						disperseFragment.adapter.notifyDataSetChanged();
					}
				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
