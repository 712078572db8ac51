/*
 * Tests the gesture unlock screen against a pattern saved through the application's gesture
 * manager before the activity starts. draw turns cell indices into touch points on the lock view
 * and sends down, move and up events, so the view's own hit testing decides which cells are drawn.
 * A correct pattern starts MainActivity; each wrong one shows the tries left, and the fifth clears
 * the saved gesture and starts LoginActivity followed by MainActivity.
 */
package com.symelix.app.p2p.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.view.gesture.LockPatternView.Cell;
import com.symelix.app.p2p.view.gesture.UnlockGesturePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** S9 the gesture unlock at start: the right pattern passes, wrong ones are counted, too many fall back to login. */
@RunWith(RobolectricTestRunner.class)
public class GestureUnlockTest {

	private UnlockGesturePasswordActivity activity;

	@Before
	public void start() {
		// Called for its setup; the server itself is not needed here.
		TestSupport.server();
		// the "Z" pattern: top row, centre, bottom row
		MyApplication.getInstance().getGestureManager().save(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2),
				Cell.of(1, 1), Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2)));
		// The screen is built only after the pattern is saved, so it starts with a gesture to
		// check against.
		activity = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
	}

	/** Draws through the given cells (row*3+column) with the finger. */
	private void draw(int... cells) {
		View view = activity.findViewById(R.id.gesturepwd_unlock_lockview);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			// Column is cell % 3 and row cell / 3, aimed at the centre of that third: cell 5 gives
			// column 2, row 1, so x = 2.5 * width / 3 and y = 1.5 * height / 3.
			float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3, y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
			// Every event shares one time; the first cell opens the stroke with a down event and
			// the rest extend it with moves.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The up event ends the stroke, and only then is the pattern checked.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private String next() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void backKeepsTheLockAndTheRightPatternOpensTheMainScreen() {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Only corners and centre are touched; for this to match the saved seven-cell Z, as the
		// assertion requires, the view adds cell 1 between 0 and 2 and cell 7 between 6 and 8.
		draw(0, 2, 4, 6, 8);
		assertEquals(MainActivity.class.getName(), next());
	}

	@Test
	public void wrongPatternsAreCountedThenLoginAfterTooMany() {
		// Counting i from 4 down to 1 expects the tries left to fall by one with each wrong
		// pattern, with no screen started.
		for (int i = 4; i > 0; i--) {
			draw(0, 1, 2, 5);
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertEquals("密码错误，还可以再输入" + i + "次", ((TextView) activity.findViewById(R.id.gesturepwd_unlock_text)).getText().toString());
		}
		draw(0, 1, 2, 5);
		// The fifth wrong pattern starts two screens in order: the login screen, then the main
		// screen.
		assertEquals(LoginActivity.class.getName(), next());
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Falling back to login also clears the saved gesture.
		assertFalse(MyApplication.getInstance().getGestureManager().isGestureSet());
		// a good login finishes the login screen: the main screen started beneath it is left
		MainActivity beneath = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		TestSupport.login("13800138000", "abc12345");
		assertFalse(beneath.isFinishing());
	}
}
