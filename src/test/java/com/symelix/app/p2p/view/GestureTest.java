/*
 * Robolectric tests that drive CreateGesturePasswordActivity's lock view with synthetic touch
 * events, then check the outcome through the activity's finishing state, its header text and the
 * application's GestureManager. draw turns cell indexes 0 to 8 into touch points at the centres of
 * a 3×3 grid, and cells turns the same indexes into LockPatternView.Cell values, so a pattern
 * drawn on screen can be passed to manager.check. One test expects a pattern drawn twice to be
 * saved; the other expects short or mismatched drawings to be refused.
 */
package com.symelix.app.p2p.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.view.gesture.CreateGesturePasswordActivity;
import com.symelix.app.p2p.view.gesture.GestureManager;
import com.symelix.app.p2p.view.gesture.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

	/** Draws through the given cells (row*3+col) with touch events, as a finger would. */
	public static void draw(View view, int... cells) {
		// One timestamp serves as both down time and event time for every event of the stroke.
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			// Column is index % 3 and row is index / 3, aimed at the cell centre; for cell 5 on a
			// 300-pixel-wide view, x = (2 + 0.5) * 300 / 3 = 250. A view of width or height 0 puts
			// every point at 0.
			float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3;
			float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
			// The first cell starts the stroke with DOWN and later cells follow with MOVE, with no
			// points in between.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
			// UP at the last point closes the stroke, so each call is one complete attempt and two
			// calls are two separate attempts.
			if (i == cells.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	private static LockPatternView.Cell[] cells(int... indexes) {
		LockPatternView.Cell[] result = new LockPatternView.Cell[indexes.length];
		for (int i = 0; i < indexes.length; i++) {
			// This uses the same mapping as draw, so index 5 becomes Cell.of(1, 2).
			result[i] = LockPatternView.Cell.of(indexes[i] / 3, indexes[i] % 3);
		}
		return result;
	}

	@Test
	public void patternDrawnTwiceIsSavedAndOnlyItUnlocks() {
		CreateGesturePasswordActivity activity = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
		View lock = activity.findViewById(R.id.gesturepwd_create_lockview);
		draw(lock, 0, 1, 2, 5);
		draw(lock, 0, 1, 2, 5);

		// Finishing shows that the create-and-confirm pair was accepted.
		assertTrue(activity.isFinishing());
		GestureManager manager = MyApplication.getInstance().getGestureManager();
		assertTrue(manager.isGestureSet());
		assertTrue(manager.check(Arrays.asList(cells(0, 1, 2, 5))));
		// This pattern differs from the saved one only in its last cell.
		assertFalse(manager.check(Arrays.asList(cells(0, 1, 2, 4))));
	}

	@Test
	public void shortOrDifferentPatternsAreRefused() {
		CreateGesturePasswordActivity activity = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
		View lock = activity.findViewById(R.id.gesturepwd_create_lockview);
		TextView header = (TextView) activity.findViewById(R.id.gesturepwd_create_text);
		// Three cells are one fewer than the minimum the expected header text asks for.
		draw(lock, 0, 1, 2);
		assertEquals("至少连接4个点，请重新绘制", header.getText().toString());
		draw(lock, 0, 1, 2, 5);
		// A valid four-cell first drawing is followed by a different confirmation.
		draw(lock, 6, 7, 8, 5);
		assertEquals("与上次绘制不一致，请重新绘制", header.getText().toString());
		assertFalse(activity.isFinishing());
		assertFalse(MyApplication.getInstance().getGestureManager().isGestureSet());
	}
}
