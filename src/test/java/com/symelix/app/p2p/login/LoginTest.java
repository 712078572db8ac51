/*
 * Tests the login screen and supplies the helpers other screen tests build on: server() seeds
 * login passwords, Screen wraps an activity for typing, clicking and reading its message dialog,
 * loggedIn starts any screen with a saved user so it logs in silently, submit fills and clicks the
 * login form, closeAlert confirms the latest alert. Shared state lives in MyApplication and the
 * app's preferences, so loggedIn must save USER_PHONE and USER_PWD before the target screen is
 * built. The tests check the customer stored after login, the saved preferences, the next screen
 * started and the refusals shown for bad input.
 */
package com.symelix.app.p2p.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.more.AboutActivity;
import com.symelix.app.p2p.activity.register.RegisterActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.gesture.CreateGesturePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import esb.EsbServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** The seed password abc123 is refused by the screen's own rule (8-16 letters and digits). */
	static final String PASSWORD = "abc12345";

	/** The stand-in with the seed customers' login password set to PASSWORD. */
	static EsbServer server() {
		// The server keeps password hashes, so the customers receive the MD5 of PASSWORD rather
		// than the plain text.
		EsbServer server = TestSupport.server();
		server.customer("1001").addProperty("loginPassword", EsbServer.md5(PASSWORD));
		server.customer("1002").addProperty("loginPassword", EsbServer.md5(PASSWORD));
		return server;
	}

	@Before
	public void setUp() {
		// Only the seeding matters here; tests in this class do not keep the server.
		server();
	}

	/** A screen of the app: type into its fields, click its views, read its message box. */
	static class Screen {
		final BaseActivity activity;

		Screen(BaseActivity activity) {
			this.activity = activity;
		}

		android.view.View view(int id) {
			return activity.findViewById(id);
		}

		/**
		 * The cast means the id must belong to an EditText, or a ClassCastException ends the test.
		 */
		void type(int id, String text) {
			((EditText) view(id)).setText(text);
		}

		void click(int id) {
			view(id).performClick();
		}

		String message() {
			return LoginTest.message(activity);
		}
	}

	/** Saved user logs in silently as the given screen starts; waits for the customer and its status. */
	static <T extends BaseActivity> Screen loggedIn(Class<T> screen, Intent intent) {
		// The activity is built but not set up, only to serve as a Context for the preferences;
		// both values must be saved before the target screen's setup, since the silent login runs
		// as it starts.
		Activity prefs = Robolectric.buildActivity(LoginActivity.class).get();
		CommonMethod.saveStringValue(prefs, "USER_PHONE", "13800138000");
		CommonMethod.saveStringValue(prefs, "USER_PWD", EsbServer.md5(PASSWORD));
		Screen s = new Screen(Robolectric.buildActivity(screen, intent).setup().get());
		// Waiting for the status, not just the customer, lets callers read both at once.
		TestSupport.waitFor(() -> MyApplication.getInstance().getCustInfoExistInfo() != null);
		return s;
	}

	/** The screen stays under its alert until the alert is confirmed, then closes. */
	static void closeAlert(Screen screen) {
		// Checking the screen is still open before confirming shows it waits for the alert instead
		// of closing on its own.
		assertFalse(screen.activity.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> screen.activity.isFinishing());
	}

	static String message(BaseActivity activity) {
		// String.valueOf turns a null dialog message into the text "null" instead of throwing, so
		// a missing message fails the equality check.
		return String.valueOf(activity.messageDialog.getMessage());
	}

	/**
	 * submit does not wait; callers poll for server answers or read local refusals at once.
	 */
	static LoginActivity submit(String phone, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.phone)).setText(phone);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}

	@Test
	public void rightPasswordLogsInAndSavesTheUser() {
		LoginActivity activity = submit("13800138000", PASSWORD);
		TestSupport.waitFor(() -> MyApplication.getInstance().hasCustInfo());
		assertEquals("1001", MyApplication.getInstance().getCustInfo().getId());
		assertEquals("13800138000", CommonMethod.getStringValue(activity, "USER_PHONE"));
		assertEquals(EsbServer.md5(PASSWORD), CommonMethod.getStringValue(activity, "USER_PWD"));
		// Success shows 登录成功, starts the gesture-creation screen, sets result code 291 and
		// finishes the login screen.
		assertEquals("登录成功", message(activity));
		assertEquals(CreateGesturePasswordActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(291, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void checksAndRefusals() {
		assertEquals("请输入手机号码", message(submit("", PASSWORD)));
		assertEquals("请输入密码", message(submit("13800138000", "")));
		// abc123 breaks the local 8-16 letters-and-digits rule; its message lacks the 或 of the
		// server's refusal checked next, which tells the two paths apart.
		assertEquals("用户名或者密码错误", message(submit("13800138000", "abc123")));
		LoginActivity wrong = submit("13800138000", "abc12399");
		TestSupport.waitFor(() -> "用户名或密码错误".equals(message(wrong)));
		LoginActivity frozen = submit("13900139000", PASSWORD);
		// The server answers this number as frozen; the refused login leaves no customer in
		// MyApplication and an empty USER_PWD preference.
		TestSupport.waitFor(() -> "该用户已被冻结,请联系客服".equals(message(frozen)));
		assertEquals(null, MyApplication.getInstance().getCustInfo());
		assertEquals("", CommonMethod.getStringValue(frozen, "USER_PWD"));
	}

	@Test
	public void savedUserLogsInSilentlyInAnyScreenThenItsStatusIsRead() {
		loggedIn(AboutActivity.class, null);
		assertEquals("13800138000", MyApplication.getInstance().getCustInfo().getMobile());
		// Customer 1001's status, read after the silent login, reports "0" for the trade password.
		assertEquals("0", MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword());
	}

	@Test
	public void registerLinkStartsRegistration() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The title view acts as the link to registration.
		activity.findViewById(R.id.txt_title).performClick();
		assertEquals(RegisterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
