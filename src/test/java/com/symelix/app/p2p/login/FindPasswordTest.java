/*
 * Walks password recovery from the login screen's forget link: by phone over three screens (SMS
 * code, name and ID number, new password) and by mail, against the server from LoginTest.server().
 * Screens are chained by taking the Intent each one started from its Robolectric shadow and
 * building the next activity from it, as next() does, so extras pass between steps as the app
 * sends them. The phone flow ends with a real login using the new password. The refusal test
 * builds steps two and three on their own, putting the pending customer into MyApplication by hand
 * where step two reads it.
 */
package com.symelix.app.p2p.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.login.FindPasswordActivity;
import com.symelix.app.p2p.activity.login.FindPasswordPhoneLayoutSecoundActivity;
import com.symelix.app.p2p.activity.login.FindPasswordPhoneLayoutThirdActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.login.MailShowActivity;
import com.symelix.app.p2p.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import esb.EsbServer;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

	EsbServer server;

	@Before
	public void setUp() {
		server = LoginTest.server();
	}

	/**
	 * Starts FindPasswordActivity from the Intent the forget link started and returns only once
	 * the mail-tab mobile field is in the view tree, so the mail test can type into it straight
	 * away.
	 */
	static LoginTest.Screen findPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_password).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		LoginTest.Screen screen = new LoginTest.Screen(Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get());
		TestSupport.waitFor(() -> screen.view(R.id.mail_find_mobile) != null);
		return screen;
	}

	static <T extends com.symelix.app.p2p.activity.BaseActivity> LoginTest.Screen next(LoginTest.Screen from, Class<T> to) {
		// getNextStartedActivity removes the Intent from the shadow's queue; checking its class
		// first makes a wrong step fail by name instead of building the wrong screen.
		Intent intent = shadowOf(from.activity).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		return new LoginTest.Screen(Robolectric.buildActivity(to, intent).setup().get());
	}

	@Test
	public void threeStepsByPhoneThenTheNewPasswordLogsIn() {
		LoginTest.Screen step1 = findPassword();
		step1.type(R.id.mobile, "13800138000");
		String code = RegisterTest.requestCode(server, step1, R.id.send_code_button, "13800138000");
		step1.type(R.id.code, code);
		step1.click(R.id.submit_button);
		// peekNextStartedActivity leaves the Intent queued so next() can still take it.
		TestSupport.waitFor(() -> shadowOf(step1.activity).peekNextStartedActivity() != null);

		LoginTest.Screen step2 = next(step1, FindPasswordPhoneLayoutSecoundActivity.class);
		step2.type(R.id.name, "王芳");
		step2.type(R.id.id_card, "11010519491231002X");
		step2.click(R.id.find_password_submit_button);
		TestSupport.waitFor(() -> shadowOf(step2.activity).peekNextStartedActivity() != null);

		LoginTest.Screen step3 = next(step2, FindPasswordPhoneLayoutThirdActivity.class);
		step3.type(R.id.new_password, "newpass123");
		step3.type(R.id.repeat_password, "newpass123");
		step3.click(R.id.find_password_submit_button);
		assertEquals("密码重置成功", TestSupport.alertMessage());
		LoginTest.closeAlert(step3);
		// The result code 291 is set only after the success alert is confirmed by closeAlert.
		assertEquals(291, shadowOf(step3.activity).getResultCode());

		// A login with the new password that yields a customer shows the server stored it.
		LoginTest.submit("13800138000", "newpass123");
		TestSupport.waitFor(() -> MyApplication.getInstance().hasCustInfo());
	}

	@Test
	public void phoneStepsCheckTheirFieldsAndTheServerRefuses() {
		LoginTest.Screen step1 = findPassword();
		step1.click(R.id.submit_button);
		assertEquals("请输入手机号码", step1.message());
		step1.type(R.id.mobile, "13800138000");
		step1.click(R.id.submit_button);
		assertEquals("请输入验证码", step1.message());
		step1.type(R.id.code, "000000");
		step1.click(R.id.submit_button);
		TestSupport.waitFor(() -> "验证码错误".equals(step1.message()));
		step1.type(R.id.mobile, "13700137000");
		step1.click(R.id.send_code_button);
		TestSupport.waitFor(() -> "该手机号未注册".equals(step1.message()));

		// Built directly, step two would otherwise lack the mobile that step one leaves in the
		// pending customer, so it is set by hand.
		MyApplication.getInstance().setPendingCustInfo(new com.symelix.app.p2p.model.CustInfo());
		MyApplication.getInstance().getPendingCustInfo().setMobile("13800138000");
		LoginTest.Screen step2 = new LoginTest.Screen(
				Robolectric.buildActivity(FindPasswordPhoneLayoutSecoundActivity.class).setup().get());
		step2.type(R.id.name, "王芳");
		// This number differs from the accepted one only in its last character and is refused
		// locally as malformed.
		step2.type(R.id.id_card, "110105194912310021");
		step2.click(R.id.find_password_submit_button);
		assertEquals("身份证格式错误", step2.message());
		// A well-formed number with the wrong name passes the local check and is refused by the
		// server.
		step2.type(R.id.name, "李四");
		step2.type(R.id.id_card, "11010519491231002X");
		step2.click(R.id.find_password_submit_button);
		TestSupport.waitFor(() -> "姓名或证件号码不正确".equals(step2.message()));

		LoginTest.Screen step3 = new LoginTest.Screen(
				Robolectric.buildActivity(FindPasswordPhoneLayoutThirdActivity.class).setup().get());
		// Seven letters and no digit break the password rule whose text comes from the
		// message_password_rule resource.
		step3.type(R.id.new_password, "newpass");
		step3.type(R.id.repeat_password, "newpass");
		step3.click(R.id.find_password_submit_button);
		assertEquals(step3.activity.getString(R.string.message_password_rule), step3.message());
	}

	@Test
	public void byMailTheMailGoesOutAndTheScreenReturnsToLogin() {
		LoginTest.Screen screen = findPassword();
		screen.click(R.id.mail_tab);
		screen.type(R.id.mail_find_mobile, "13800138000");
		screen.type(R.id.mail, "other@example.com");
		screen.click(R.id.next_button);
		// The server compares the mobile with the customer's email and refuses a different
		// address.
		TestSupport.waitFor(() -> "手机号与邮箱不匹配".equals(screen.message()));
		screen.type(R.id.mail, "wangfang@example.com");
		screen.click(R.id.next_button);
		TestSupport.waitFor(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
		// The server records the recovery mail with kind 找回密码 for the customer's address.
		assertEquals("找回密码", EsbServer.str(server.find("mails", "email", "wangfang@example.com"), "kind"));

		LoginTest.Screen shown = next(screen, MailShowActivity.class);
		assertEquals("wangfang@example.com", ((TextView) shown.view(R.id.email_show)).getText().toString());
		// MailShowActivity closes on its own after showing the address and starts the login
		// screen, so the test polls until it is finishing.
		TestSupport.waitFor(() -> shown.activity.isFinishing());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(shown.activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shown.activity.isFinishing());
	}
}
