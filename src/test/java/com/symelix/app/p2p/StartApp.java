/*
 * Runs the app end to end under Robolectric with no assertions. It resets the server, starts the
 * manifest's launcher activity, pages the guide to its end and taps its start button, then starts
 * the launcher again. It advances the main looper two seconds so the splash timer fires, opens
 * whatever screen the splash started, and waits up to ten seconds for that screen's loading dialog
 * to close. At each stage it prints the screen's class name and every visible non-empty text.
 */
package com.symelix.app.p2p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.app.p2p.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): starts the stand-in server, lets Robolectric create MyApplication, starts the
 * manifest's launcher activity twice (first start: the guide; next start: the splash and its timer) and prints
 * the screen reached and its visible texts. An example run, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.server();
		System.out.println("Stand-in server: " + System.getProperty("esb.url"));
		Activity guide = launch();
		print(guide);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewPager);
		// Moves to the last guide page before tapping the start button.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		System.out.println("(tap the guide's start button, then start the app again)");
		guide.findViewById(R.id.btn_start).performClick();
		Activity splash = launch();
		print(splash);
		System.out.println("(2 s splash timer runs)");
		// Advancing the main looper clock by two seconds runs the splash's delayed start of the
		// next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Robolectric does not open started activities by itself, so the screen is built from the
		// recorded intent and its class name.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		long end = System.currentTimeMillis() + 10000;
		// Each pass idles the main looper so answers posted from background requests run; the loop
		// stops once the loading dialog is gone, the screen is not a BaseActivity, or ten seconds
		// pass.
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (screen instanceof BaseActivity && ((BaseActivity) screen).loadingDialog.isShowing() && System.currentTimeMillis() < end);
		print(screen);
	}

	/** Starts the activity the manifest names as launcher. */
	private static Activity launch() throws Exception {
		// The launcher component comes from the manifest, so the same call reaches the guide on
		// the first start and the splash on the next.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
	}

	private static void print(Activity activity) {
		System.out.println("== Screen: " + activity.getClass().getSimpleName());
		texts(activity.getWindow().getDecorView());
	}

	private static void texts(View view) {
		// A hidden view ends the walk for its whole subtree, so only what the user could see is
		// printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("   [pages: " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + "]");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Walks children depth first, so texts print in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
