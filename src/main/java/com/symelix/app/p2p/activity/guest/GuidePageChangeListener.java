/*
 * Keeps the guide page indicator in step with the ViewPager: each time a page is selected, the
 * indicator is animated from the old page to the new one.
 */
package com.symelix.app.p2p.activity.guest;

import android.support.v4.view.ViewPager;

/**
 * 引导页页面滑动事件监听器
 */

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelcomActivity activity;

	GuidePageChangeListener(WelcomActivity welcomActivity) {
		this.activity = welcomActivity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// moveIndicator reads currentPage as its start position, so it must run before currentPage
		// is updated.
		activity.moveIndicator(position);
		activity.currentPage = position;
	}
}
