/*
 * Runnable posted by the splash screen; when the delay ends it calls enterMain.
 */
package com.symelix.app.p2p.activity.guest;

/**
 * 闪屏页启动定时任务
 */

class WelcomeLaunchTask implements Runnable {
	final WelcomActivity activity;

	WelcomeLaunchTask(WelcomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.enterMain();
	}
}
