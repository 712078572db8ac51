package com.symelix.app.p2p;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ThreadPoolManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import esb.EsbServer;

/**
 * Shared test steps: the stand-in server, and waiting for the app's background requests.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** The stand-in server with its seed state; esb.url points the app at it. */
	public static EsbServer server() {
		EsbServer server = EsbServer.shared();
		// Reset so each run starts from the seed state, whatever an earlier test changed.
		server.reset();
		return server;
	}

	/** Logs in through the app's login screen and waits until the app holds the customer. */
	public static void login(String mobile, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.phone)).setText(mobile);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		// Returns once the customer is held, or fails after 15 s.
		waitFor(() -> MyApplication.getInstance().hasCustInfo());
	}

	/** The message of the alert shown last, once it is shown. */
	public static String alertMessage() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The screen's handler loses its screen, as when the screen is closed and collected before the answer comes. */
	public static void collect(Object screen, String handlerField) throws ReflectiveOperationException {
		Object handler = field(screen, handlerField);
		((Reference<?>) field(handler, "activityRef")).clear();
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the exact class, not at its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Waits until the app's requests sent so far have answered, then handles their answers. */
	public static void waitForRequests() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolManager.getInstance().getExecutor();
		// once every thread of the pool holds one of these, the requests queued before them are done
		CyclicBarrier everyThread = new CyclicBarrier(pool.getMaximumPoolSize() + 1);
		for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
			pool.execute(() -> {
				try {
					everyThread.await(15, TimeUnit.SECONDS);
				} catch (Exception e) {
					// A timed-out or broken wait ends the task with the interrupt flag set.
					Thread.currentThread().interrupt();
				}
			});
		}
		everyThread.await(15, TimeUnit.SECONDS);
		// The answers were posted to the main looper, and idle runs them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (requests answer on background threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws AssertionError, which ends the loop.
				fail("condition not reached in time");
			}
			try {
				// Polls every 20 ms, so the background threads can answer between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
