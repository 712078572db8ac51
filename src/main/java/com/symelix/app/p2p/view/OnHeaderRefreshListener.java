/*
 * Callback from PullToRefreshView when a downward pull at the top ends.
 */
package com.symelix.app.p2p.view;

/**
 * 下拉刷新监听器
 */
public interface OnHeaderRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);
}
