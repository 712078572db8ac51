/*
 * Handles each withdraw-record page reply for WithdrawRecordFragment. It always stops both refresh
 * indicators, and it returns early if the weakly held activity has been collected. On success it
 * parses the JSON body: page 0 replaces records and sets a fresh WithdrawRecordAltAdapter, while
 * later pages are appended and the list is notified. An empty page or a failed request shows a
 * message and steps pageIndex back, keeping it at 0 or above.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.WithdrawRecordAltAdapter;
import com.symelix.app.p2p.model.WithdrawRecord;
import com.symelix.app.p2p.model.WithdrawRecordInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class WithdrawRecordHandler extends Handler {
	WeakReference<TradeRecordActivity> activityRef;
	WithdrawRecordFragment fragment;
	public WithdrawRecordHandler(TradeRecordActivity activity,WithdrawRecordFragment fragment) {
		activityRef = new WeakReference<TradeRecordActivity>(activity);
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This runs before the activity check, so the pull indicator never stays spinning after a
		// reply.
		fragment.refreshView.onHeaderRefreshComplete();
		fragment.refreshView.onFooterRefreshComplete();
		if (activityRef.get()==null) {
			return;
		}
		if (null != activityRef.get().loadingDialog) {
			activityRef.get().loadingDialog.dismiss();
		}
		// 546 marks a successful response; anything else is a failed request
		if (msg.what == 546) {
			WithdrawRecordInfo info = GJsonUtil.toObject(msg.obj.toString(), WithdrawRecordInfo.class);
			ArrayList<WithdrawRecord> tempList = info.getData();
			if (tempList.size()<=0) {
				activityRef.get().messageDialog.showMessage("没有更多数据了");
				// For example, an empty page 1 returns pageIndex to 0, and the next footer pull
				// requests page 1 (start 15) again.
				if (fragment.pageIndex > 0) {
					fragment.pageIndex--;
				}
			}else {
				if (fragment.pageIndex ==0) {
					// The list object is replaced, so the previous adapter would be stale; a new
					// one is created around it.
					fragment.records = tempList;
				    fragment.adapter = new WithdrawRecordAltAdapter(activityRef.get(), fragment.records);
				    fragment.listView.setAdapter(fragment.adapter);
				}else {
					// The adapter used here exists only after an earlier page-0 reply has built
					// it.
					fragment.records.addAll(tempList);
					fragment.adapter.notifyDataSetChanged();
				}
			}
		} else {
			activityRef.get().messageDialog.showMessage("连接失败");
			if (fragment.pageIndex > 0) {
				fragment.pageIndex--;
			}
		}
	}

}
