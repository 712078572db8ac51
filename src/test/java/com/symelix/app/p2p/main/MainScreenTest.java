/*
 * Drives MainActivity's tab switching, the double BACK exit, the screen-lock broadcast and the
 * More tab with no user logged in. Each test resets the server through TestSupport and builds the
 * activity. It then drains the main looper so fragment transactions and posted work finish before
 * any assertion. The helpers report the fragment tag that is current after a tab click, and the
 * activity that the last click started.
 */
package com.symelix.app.p2p.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.assignment.AssignmentOfDebtActivity;
import com.symelix.app.p2p.activity.bid.DisperseActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.activity.more.AboutActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.view.gesture.LockPatternView.Cell;
import com.symelix.app.p2p.view.gesture.UnlockGesturePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

/** S3 the main screen: tabs, BACK twice, re-lock; S5 the financial tab; S7 More logged out; S8 the update check from More. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity activity;

	@Before
	public void start() {
		// Only the call's side effect is needed, and it must run before the activity is built and
		// issues its first requests.
		TestSupport.server();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks a tab button and runs the pending looper tasks so the fragment switch commits, then
	 * returns the activity's current fragment tag.
	 */
	private String tab(int id) {
		((RadioButton) activity.findViewById(id)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.currentFragmentTag;
	}

	private String next() {
		// Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
		// the next start. When nothing was started, the chained call fails with a
		// NullPointerException.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private boolean shown(String tag) {
		// findFragmentByTag gives null for a tag never added, so this only works for tabs that
		// have already been shown.
		return activity.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
	}

	@Test
	public void eachTabShowsItsFragmentAndMyBankLoggedOutOpensLogin() {
		assertTrue(shown("MainFragment"));
		// The investment tab's tag is spelled "financialFragement", exactly as the activity sets
		// it.
		assertEquals("financialFragement", tab(R.id.tab_investment));
		assertTrue(shown("financialFragement"));
		assertFalse(shown("MainFragment"));
		assertEquals("MoreFragment", tab(R.id.tab_more));
		assertTrue(shown("MoreFragment"));
		// With no user logged in, the my-bank tab keeps the More fragment, starts LoginActivity
		// and re-checks the More button.
		assertEquals("MoreFragment", tab(R.id.tab_my_bank));
		assertEquals(LoginActivity.class.getName(), next());
		assertTrue(((RadioButton) activity.findViewById(R.id.tab_more)).isChecked());
		assertEquals("MainFragment", tab(R.id.tab_main));
		assertTrue(shown("MainFragment"));
	}

	@Test
	public void financialTabOpensPlansClaimsAndLoans() {
		tab(R.id.tab_investment);
		activity.findViewById(R.id.layout_financial_plan).performClick();
		assertEquals(InvestmentPlanActivity.class.getName(), next());
		activity.findViewById(R.id.layout_debenture_transfer).performClick();
		assertEquals(AssignmentOfDebtActivity.class.getName(), next());
		activity.findViewById(R.id.layout_diffusion_investment).performClick();
		assertEquals(DisperseActivity.class.getName(), next());
	}

	@Test
	public void backTwiceExits() {
		// A single ACTION_DOWN BACK event is reused for every press.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The second BACK press calls System.exit. This manager turns that call into a
		// SecurityException carrying the status, so the test JVM keeps running. It allows every
		// other permission check.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			// The first press is consumed and puts the exit hint in the message dialog.
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals("再按一次就退出了", activity.messageDialog.getMessage().toString());
			// A key other than BACK is not consumed and returns false.
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
			// the hint closes after 2 s: BACK then asks again
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// After the two-second window, this press counts as a first press again, so the
			// activity is not finishing yet.
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertFalse(activity.isFinishing());
			// A second press inside the window exits. Reaching fail means no exit was attempted.
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("no exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restored in finally so that later tests run without the exit override.
			System.setSecurityManager(null);
		}
		// The activity is already finishing even though the exit was intercepted, so finish ran
		// before System.exit.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenOffAndOnBringsTheUnlockWhenAGestureIsSet() {
		// With no gesture saved, a screen off/on pair starts nothing.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Saving four cells sets a gesture, after which the same off/on pair starts the unlock
		// screen from the application context.
		MyApplication.getInstance().getGestureManager().save(Arrays.asList(Cell.of(0, 0), Cell.of(1, 1), Cell.of(2, 2), Cell.of(2, 1)));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(UnlockGesturePasswordActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreTabOpensAboutAndFeedbackAndChecksForUpdate() {
		tab(R.id.tab_more);
		activity.findViewById(R.id.txt_about).performClick();
		assertEquals(AboutActivity.class.getName(), next());
		activity.findViewById(R.id.txt_suggestions).performClick();
		// Feedback requires a logged-in user, so with nobody logged in it leads to LoginActivity.
		assertEquals(LoginActivity.class.getName(), next());
		activity.findViewById(R.id.txt_update).performClick();
		// The update check is asserted straight after the click, with no wait, using the text the
		// message dialog shows when the version is current.
		assertEquals("您已经是最新版本", activity.messageDialog.getMessage().toString());
		// The logout entry stays hidden while nobody is logged in.
		assertEquals(View.GONE, activity.findViewById(R.id.txt_logout).getVisibility());
	}
}
