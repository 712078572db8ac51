/*
 * Before each draw, copies the indicator's width to the activity, where moveIndicator uses it as
 * the step per page; returning true lets the draw proceed.
 */
package com.symelix.app.p2p.activity.guest;

import android.view.ViewTreeObserver;

/**
 * 引导页指示器宽度监听器
 */

class GuideWidthListener implements ViewTreeObserver.OnPreDrawListener {
	final WelcomActivity activity;

	GuideWidthListener(WelcomActivity welcomActivity) {
		this.activity = welcomActivity;
	}

	public boolean onPreDraw() {
		activity.indicatorWidth = activity.indicator.getWidth();
		return true;
	}
}
