/*
 * Watches vertical drags over its first child and takes over the gesture when the child cannot
 * scroll further in the drag direction. On finger lift it marks itself refreshing and calls the
 * header or footer listener. No new pull is recognised until one of the complete or stop methods
 * clears that flag, and all of them clear the same flag.
 */
package com.symelix.app.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 包住一个列表或滚动视图：在顶部下拉时通知下拉刷新监听器，在底部上拉时通知上拉加载监听器
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = -1;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private final int touchSlop;
	private float downY;
	private int pullState;
	/**
	 * Shared by header and footer, so a running refresh blocks pulls in both directions.
	 */
	private boolean refreshing;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	public void stopRefresh() {
		onHeaderRefreshComplete();
	}

	public void stopLoadMore() {
		onFooterRefreshComplete();
	}

	private View content() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private int pullDirection(float deltaY) {
		View content = content();
		// Moves within touch slop count as taps or jitter; with a slop of 16 px, a 10 px drag
		// returns 0.
		if (refreshing || Math.abs(deltaY) <= touchSlop) {
			return 0;
		}
		// A missing listener disables that direction, which also keeps the listener calls on
		// finger lift from meeting null.
		if (deltaY > 0 && headerListener != null && (content == null || !content.canScrollVertically(-1))) {
			return PULL_DOWN;
		}
		if (deltaY < 0 && footerListener != null && (content == null || !content.canScrollVertically(1))) {
			return PULL_UP;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pullState = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			pullState = pullDirection(event.getY() - downY);
			// Returning true takes the remaining events away from the child; they then arrive at
			// onTouchEvent with pullState already set.
			return pullState != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pullState = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			// The direction is fixed by the first move past the slop; later moves do not change
			// it.
			if (pullState == 0) {
				pullState = pullDirection(event.getY() - downY);
			}
			return true;
		case MotionEvent.ACTION_UP:
			int state = pullState;
			pullState = 0;
			if (state == PULL_DOWN) {
				refreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (state == PULL_UP) {
				refreshing = true;
				footerListener.onFooterRefresh(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
