/*
 * Receives the result of an update check and answers each status. An available update opens the
 * update dialog, and the other three known statuses show a message through the activity's message
 * dialog.
 */
package com.symelix.app.p2p.activity.main;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 
 * 更多界面 升级信息提示框事件监听
 * 
 */
class MoreUpdateListener implements UmengUpdateListener {
	final MoreFragment fragment;

	MoreUpdateListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Status values outside 0 to 3 match no case and give no feedback.
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);
			break;
		case 1: // has no update
			fragment.activity.messageDialog.showMessage("您已经是最新版本");
			break;
		case 2: // none wifi
			fragment.activity.messageDialog.showMessage("没有wifi连接， 只在wifi下更新");
			break;
		case 3: // time out
			fragment.activity.messageDialog.showMessage("网络连接超时");
			break;
		}
	}
}
