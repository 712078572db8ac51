/*
 * Keeps the find-password tabs in step with the pager: only a page selection calls selectTab with
 * its index, while scroll progress and state changes are ignored.
 */
package com.symelix.app.p2p.activity.login;

import android.support.v4.view.ViewPager;

/**
 * 找回密码页面切换时选中对应标签
 */
class FindPasswordPageChangeListener implements ViewPager.OnPageChangeListener {
	final FindPasswordActivity activity;

	FindPasswordPageChangeListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
