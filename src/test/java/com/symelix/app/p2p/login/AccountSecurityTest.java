/*
 * Drives the account-security screens in Robolectric against the in-process EsbServer from
 * LoginTest.server(), checking the form checks each screen shows and what lands on the server, in
 * MyApplication's customer and in saved preferences. Most tests start their screen through
 * LoginTest.loggedIn, which saves a phone and hashed password so the screen logs in silently, then
 * waits for the customer's status. Checks that need a server answer poll with TestSupport.waitFor,
 * while local field checks are asserted at once because their message is already shown when the
 * click returns. The withdrawPwd helper picks set or modify mode of the trade-password screen
 * through the RESET_PASSORD extra.
 */
package com.symelix.app.p2p.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.login.BindEamilActivity;
import com.symelix.app.p2p.activity.login.BindMobileActivity;
import com.symelix.app.p2p.activity.login.ResetPassordActivity;
import com.symelix.app.p2p.activity.login.ResetPassordRestultActivity;
import com.symelix.app.p2p.activity.login.UpdateEamilActivity;
import com.symelix.app.p2p.activity.login.WithdrawPwdActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.util.CommonMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import esb.EsbServer;

/** Screens reached from the account overview (a later issue), started as it starts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

	EsbServer server;

	@Before
	public void setUp() {
		// Each test gets a fresh server whose customers 1001 and 1002 hold the MD5 of
		// LoginTest.PASSWORD, so the silent login in loggedIn succeeds for the saved phone.
		server = LoginTest.server();
	}

	/**
	 * Returns the customer MyApplication holds after login; asserting on it shows the screen
	 * copied the server's answer into app state, not only that the server record changed.
	 */
	static CustInfo customer() {
		return MyApplication.getInstance().getCustInfo();
	}

	@Test
	public void bindMobileWithTheCodeSentToIt() {
		// A null intent makes Robolectric start the screen with a default one, which carries no
		// extras.
		LoginTest.Screen screen = LoginTest.loggedIn(BindMobileActivity.class, null);
		screen.click(R.id.bind_mobile_button);
		// An empty mobile is refused before any request, so the message can be asserted without
		// waiting.
		assertEquals("手机号不能为空", screen.message());
		screen.type(R.id.bind_mobile, "13700137000");
		// requestCode clicks the send button, waits for the success message and reads the code the
		// server stored for this mobile, so the test types exactly the code the server will
		// accept.
		String code = RegisterTest.requestCode(server, screen, R.id.bind_mobile_send_code_button, "13700137000");
		screen.click(R.id.bind_mobile_button);
		assertEquals("验证码不能为空", screen.message());
		screen.type(R.id.bind_mobile_code, code);
		screen.click(R.id.bind_mobile_button);
		assertEquals("绑定成功", TestSupport.alertMessage());
		// The new mobile has to reach three places: the server record, the in-memory customer and
		// the USER_PHONE preference that the next silent login reads.
		assertEquals("13700137000", EsbServer.str(server.customer("1001"), "mobile"));
		assertEquals("13700137000", customer().getMobile());
		assertEquals("13700137000", CommonMethod.getStringValue(screen.activity, "USER_PHONE"));
		LoginTest.closeAlert(screen);
	}

	@Test
	public void bindEmailThenUpdateIt() {
		// Clearing the email before the screen starts makes the status read during the silent
		// login report "1" for email, as asserted next.
		server.customer("1001").addProperty("email", "");
		LoginTest.Screen bind = LoginTest.loggedIn(BindEamilActivity.class, null);
		assertEquals("1", MyApplication.getInstance().getCustInfoExistInfo().getEmail());
		// An address with nothing after the @ fails the local format check, so no mail is sent.
		bind.type(R.id.email, "wangfang@");
		bind.click(R.id.bind_email_button);
		assertEquals("请输入正确邮箱", bind.message());
		bind.type(R.id.email, "wf@example.com");
		bind.click(R.id.bind_email_button);
		assertEquals("已向您的邮箱发送邮件！请激活", TestSupport.alertMessage());
		// The server records the outgoing mail with kind 绑定邮箱 under the address the screen
		// submitted.
		assertEquals("绑定邮箱", EsbServer.str(server.find("mails", "email", "wf@example.com"), "kind"));
		LoginTest.closeAlert(bind);

		// The update screen is built directly, reusing the customer the bind step already logged
		// in.
		LoginTest.Screen update = new LoginTest.Screen(
				Robolectric.buildActivity(UpdateEamilActivity.class).setup().get());
		// Giving customer 1002 the address first makes the server refuse it as already bound, so
		// the local customer's email stays empty.
		server.customer("1002").addProperty("email", "li@example.com");
		update.type(R.id.email, "li@example.com");
		update.click(R.id.submit_button);
		TestSupport.waitFor(() -> "该邮箱已被绑定".equals(update.message()));
		assertEquals("", customer().getEmail());
		update.type(R.id.email, "fang@example.com");
		update.click(R.id.submit_button);
		TestSupport.waitFor(() -> update.activity.isFinishing());
		// Once the server accepts the address the screen finishes with result code 2457 and has
		// written the new email into the in-memory customer.
		assertEquals(2457, shadowOf(update.activity).getResultCode());
		assertEquals("fang@example.com", customer().getEmail());
		assertEquals("fang@example.com", EsbServer.str(server.customer("1001"), "email"));
	}

	@Test
	public void answersForAClosedScreenAreDropped() throws Exception {
		LoginTest.Screen update = LoginTest.loggedIn(UpdateEamilActivity.class, null);
		update.type(R.id.email, "fang@example.com");
		update.click(R.id.submit_button);
		// The activity's "handler" field goes to TestSupport.collect before the request completes;
		// waitForRequests then lets the request finish, and the server change is still required to
		// have happened.
		TestSupport.collect(update.activity, "handler");
		TestSupport.waitForRequests();
		assertEquals("fang@example.com", EsbServer.str(server.customer("1001"), "email"));

		// An empty trade password puts the account into the state where setting, not modifying,
		// applies.
		server.customer("1001").addProperty("withdrawalPassword", "");
		LoginTest.Screen set = withdrawPwd("设置交易密码");
		set.type(R.id.new_password, "654321");
		set.type(R.id.repeat_password, "654321");
		set.click(R.id.submit_button);
		TestSupport.collect(set.activity, "handler");
		TestSupport.waitForRequests();
		assertEquals(EsbServer.md5("654321"), EsbServer.str(server.customer("1001"), "withdrawalPassword"));
	}

	/**
	 * The RESET_PASSORD extra carries the mode title, 设置交易密码 to set or 修改交易密码 to modify, and the
	 * screen reads it to choose its fields and request.
	 */
	static LoginTest.Screen withdrawPwd(String type) {
		return LoginTest.loggedIn(WithdrawPwdActivity.class, new Intent().putExtra("RESET_PASSORD", type));
	}

	@Test
	public void setTradePasswordThenModifyIt() {
		server.customer("1001").addProperty("withdrawalPassword", "");
		LoginTest.Screen set = withdrawPwd("设置交易密码");
		// Before setting, the status reports "1" for the trade password; after success it reads
		// "0", so the screen refreshes the status it shares through MyApplication.
		assertEquals("1", MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword());
		set.type(R.id.new_password, "654321");
		// A repeat that differs in one digit is refused locally, before any request.
		set.type(R.id.repeat_password, "654322");
		set.click(R.id.submit_button);
		assertEquals("两次密码输入不一致", set.message());
		set.type(R.id.repeat_password, "654321");
		set.click(R.id.submit_button);
		TestSupport.waitFor(() -> "交易密码设置成功".equals(set.message()));
		assertEquals("0", MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword());
		// The server stores the MD5 of the trade password, so expectations are computed with
		// EsbServer.md5 rather than compared as plain text.
		assertEquals(EsbServer.md5("654321"), EsbServer.str(server.customer("1001"), "withdrawalPassword"));

		LoginTest.Screen modify = withdrawPwd("修改交易密码");
		// With every field empty, modify mode reports the missing old password first.
		modify.click(R.id.submit_button);
		assertEquals("请输入原交易密码", modify.message());
		modify.type(R.id.old_password, "111111");
		modify.type(R.id.new_password, "123123");
		modify.type(R.id.repeat_password, "123123");
		modify.click(R.id.submit_button);
		// 111111 is not the stored trade password, so the server refuses and the screen stays
		// open.
		TestSupport.waitFor(() -> "原交易密码错误".equals(modify.message()));
		modify.type(R.id.old_password, "654321");
		modify.click(R.id.submit_button);
		TestSupport.waitFor(() -> modify.activity.isFinishing());
		// On success the screen finishes and starts the shared result screen.
		assertEquals(ResetPassordRestultActivity.class.getName(),
				shadowOf(modify.activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(EsbServer.md5("123123"), EsbServer.str(server.customer("1001"), "withdrawalPassword"));
	}

	@Test
	public void changeLoginPasswordAndTheSavedOneFollows() {
		LoginTest.Screen screen = LoginTest.loggedIn(ResetPassordActivity.class, null);
		screen.type(R.id.old_password, "wrongpass1");
		screen.type(R.id.new_password, "newpass123");
		screen.type(R.id.repeat_password, "newpass123");
		screen.click(R.id.submit_button);
		// The wrong old login password is refused by the server, so the message arrives
		// asynchronously and is polled for.
		TestSupport.waitFor(() -> "原密码错误".equals(screen.message()));
		screen.type(R.id.old_password, LoginTest.PASSWORD);
		screen.click(R.id.submit_button);
		TestSupport.waitFor(() -> screen.activity.isFinishing());
		assertEquals(ResetPassordRestultActivity.class.getName(),
				shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
		// After success the USER_PWD preference, the in-memory customer and the server record all
		// hold the MD5 of the new password, so later silent logins use it.
		assertEquals(EsbServer.md5("newpass123"), CommonMethod.getStringValue(screen.activity, "USER_PWD"));
		assertEquals(EsbServer.md5("newpass123"), customer().getLoginPassword());
		assertEquals(EsbServer.md5("newpass123"), EsbServer.str(server.customer("1001"), "loginPassword"));
	}
}
