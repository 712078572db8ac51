/*
 * Logout confirmation listener: every click it receives calls MoreFragment.logout() without
 * checking which button index was pressed.
 */
package com.symelix.app.p2p.activity.main;

import android.content.DialogInterface;

/**
 * 
 * 更多界面 退出登录 确定按钮点击事件
 * 
 */
class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {
	final MoreFragment fragment;

	LogoutDialogListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.logout();
	}
}
