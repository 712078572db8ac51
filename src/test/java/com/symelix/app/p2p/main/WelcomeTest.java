/*
 * Tests WelcomActivity's two start paths. A first launch shows the three-page guide and records
 * the first-launch key. A launch with the key already saved shows a splash that starts the next
 * screen after two seconds. splashThenNext saves the key, advances the main looper to 100 ms short
 * of the delay and checks nothing has started. It then advances the last 100 ms and returns the
 * started intent. That intent is MainActivity, or the gesture unlock screen when a gesture is
 * saved.
 */
package com.symelix.app.p2p.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.guest.WelcomActivity;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.gesture.LockPatternView.Cell;
import com.symelix.app.p2p.view.gesture.UnlockGesturePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** S1 start (splash, gesture unlock) and S2 the first-launch guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private static Intent splashThenNext(long millis) {
		// Saving the key with the value a first launch writes makes the activity skip the guide
		// and take the splash path.
		CommonMethod.saveStringValue(MyApplication.getInstance(), "WELCONE_FIRST", "WELCONE_FIRST");
		WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
		// For millis 2000 this idles 1900 ms and then 100 ms more, bracketing the delay from both
		// sides.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void guideOnFirstStartAndItsStartButtonEntersMain() {
		WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
		// Merely opening the guide writes the key, so the next start goes to the splash.
		assertEquals("WELCONE_FIRST", CommonMethod.getStringValue(activity, "WELCONE_FIRST"));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// Moving to the last page, index 2, starts the indicator's animation, and that page holds
		// the start button.
		pager.setCurrentItem(2);
		assertNotNull(activity.findViewById(R.id.page_indicater).getAnimation());
		pager.findViewById(R.id.btn_start).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void splashForTwoSecondsThenMain() {
		assertEquals(MainActivity.class.getName(), splashThenNext(2000).getComponent().getClassName());
	}

	@Test
	public void setGestureOpensTheUnlockAtStart() {
		MyApplication.getInstance().getGestureManager().save(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
		assertEquals(UnlockGesturePasswordActivity.class.getName(), splashThenNext(2000).getComponent().getClassName());
	}
}
