/*
 * Passes a click on the guide's start button to the activity's enterMain, which leaves the welcome
 * screen.
 */
package com.symelix.app.p2p.activity.guest;

import android.view.View;

/**
 * 引导页立即开启事件监听器
 */

class SkipClickListener implements View.OnClickListener {
	final WelcomActivity activity;

	SkipClickListener(WelcomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.enterMain();
	}
}
