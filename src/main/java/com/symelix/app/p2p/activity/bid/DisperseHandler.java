/*
 * Applies the reply to a disperse bid list request to its activity on the thread the Handler is
 * bound to. The activity is held through a WeakReference, and a message that arrives after the
 * activity has been collected is dropped. Otherwise both pull-to-refresh indicators and the
 * loading dialog are closed. A message whose what is 546 is parsed into ProjectInfo items, which
 * replace the list on page zero and are appended on later pages.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.RoundProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 分散标请求监听器
 */
class DisperseHandler extends Handler {
	WeakReference<DisperseActivity> activityRef;

	public DisperseHandler(final DisperseActivity act) {
		activityRef = new WeakReference<DisperseActivity>(act);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		DisperseActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		// Both indicators are ended whichever pull started the load and whether or not it
		// succeeded.
		activity.refreshView.onFooterRefreshComplete();
		activity.refreshView.onHeaderRefreshComplete();
		if (activityRef != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			// Any what value other than 546 is shown as a connection failure.
			if (msg.what == 546) {
				ArrayList<ProjectInfo> infos = ProjectJsonChage.disperseInfos(msg.obj.toString());
				// On an empty page, page zero still notifies the adapter, so a list cleared by a
				// filter change is drawn as empty.
				if (infos.size() < 1) {
					activityRef.get().messageDialog.show("没有更多数据了");
					if (activity.pageIndex == 0 && activity.projectAdapter != null) {
						activity.projectAdapter.notifyDataSetChanged();
					}
				} else {
					// Page zero swaps in the parsed list with a new adapter; a later page adds to
					// the existing list and notifies the adapter already in place.
					if (activity.pageIndex == 0) {
						activity.projectList = infos;
						activity.projectAdapter = new RoundProjectAdapter(activityRef.get(), activity.projectList);
						activity.projectListView.setAdapter(activity.projectAdapter);
					} else {
						activity.projectList.addAll(infos);
						activity.projectAdapter.notifyDataSetChanged();
					}
				}
			} else {
				activityRef.get().messageDialog.show("连接失败");
			}
		}
	}
}
