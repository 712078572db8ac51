/*
 * Robolectric test that wraps a ListView in PullToRefreshView, sends one-move drags through pull,
 * and counts header and footer listener calls.
 */
package com.symelix.app.p2p.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {

	/**
	 * Index 0 counts header refreshes and index 1 counts footer loads; an array field lets the
	 * lambdas increment it.
	 */
	private final int[] calls = new int[2];

	/**
	 * The drag is DOWN, one MOVE and UP at x 50 with a shared timestamp, so from 100 to 300 it is
	 * a 200-pixel pull down.
	 */
	private void pull(PullToRefreshView view, float fromY, float toY) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	@Test
	public void pullDownRefreshesHeaderAndPullUpLoadsFooter() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshView view = new PullToRefreshView(activity);
		view.addView(new ListView(activity));
		view.setOnHeaderRefreshListener(v -> calls[0]++);
		view.setOnFooterRefreshListener(v -> calls[1]++);

		pull(view, 100, 300);
		assertEquals(1, calls[0]);
		pull(view, 300, 100);
		// While the header refresh is still pending, a pull up must not start a footer load.
		assertEquals("no new pull until the refresh completes", 0, calls[1]);
		// Completing the header refresh allows the next pull to trigger.
		view.onHeaderRefreshComplete();
		pull(view, 300, 100);
		assertEquals(1, calls[1]);
		assertEquals(1, calls[0]);
	}
}
