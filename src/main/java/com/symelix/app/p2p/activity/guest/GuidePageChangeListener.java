package com.symelix.app.p2p.activity.guest;

import android.support.v4.view.ch;

/**
 * 引导页页面滑动事件监听器
 */

class GuidePageChangeListener implements ch {
	final WelcomActivity activity;

	GuidePageChangeListener(WelcomActivity welcomActivity) {
		this.activity = welcomActivity;
	}

	public void b(int position) {
	}

	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void a(int position) {
		activity.moveIndicator(position);
		activity.currentPage = position;
	}
}
