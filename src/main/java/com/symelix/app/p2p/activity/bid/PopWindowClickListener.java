/*
 * Filter button listener for DisperseActivity. It opens filterPopup with a freshly built filter
 * view, anchored to filterContainer, and passes that container's width and the refresh view's
 * height.
 */
package com.symelix.app.p2p.activity.bid;

import android.view.View;

/**
 * 筛选按钮点击事件
 */
class PopWindowClickListener implements View.OnClickListener {

	final DisperseActivity activity;

	PopWindowClickListener(DisperseActivity activity) {
		this.activity = activity;// 目标Activity
	}

	@Override
	public void onClick(View v) {
		activity.filterPopup.loadPopWindows(        // 将抬头的筛选按钮封装成弹出框
                activity.buildFilterView(),         // 弹出框视图的目标View
                activity.filterContainer,           // 输入按钮的View
                activity.filterContainer.getWidth(),// 输入按钮的View的宽度
                activity.refreshView.getHeight());  // 上下刷新View的高度
	}

}
