/*
 * Callback from PullToRefreshView when an upward pull at the bottom ends.
 */
package com.symelix.app.p2p.view;

/**
 * 上拉加载监听器
 */
public interface OnFooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
