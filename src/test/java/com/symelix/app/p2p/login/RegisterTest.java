/*
 * Covers registration reached from the login screen's title link: the SMS code, the field checks,
 * the terms page and a login afterwards, and supplies requestCode and receiveSms for other tests.
 * requestCode clicks a send-code button, waits for the success message and returns the code the
 * server stored for that mobile, so no test depends on how codes are made. receiveSms broadcasts
 * an SMS_RECEIVED intent carrying one PDU, letting the test check that the register screen reads
 * the code from an arriving message and fills the field. The form test shows the order of the
 * checks: each correction reveals the next message.
 */
package com.symelix.app.p2p.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.register.AermsofuseActivity;
import com.symelix.app.p2p.activity.register.RegisterActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import esb.EsbServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	static final String MOBILE = "13700137000";
	EsbServer server;

	@Before
	public void setUp() {
		server = LoginTest.server();
	}

	/** The app's SMS-code button: sends the code, then the stand-in keeps it. */
	static String requestCode(EsbServer server, LoginTest.Screen screen, int button, String mobile) {
		screen.click(button);
		TestSupport.waitFor(() -> "验证码发送成功".equals(screen.message()));
		// The code is read from the server's smsCodes record for the mobile, so the success
		// message must be awaited first or the record may not exist yet.
		return EsbServer.str(server.find("smsCodes", "mobile", mobile), "code");
	}

	/** An incoming SMS (3GPP deliver PDU, UCS-2 text), as the phone broadcasts it. */
	static void receiveSms(String text) {
		// The body is UTF-16BE bytes, two per character, and its length is written as one byte
		// after the fixed header.
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.writeBytes(new byte[] {0, 4, 5, (byte) 0x81, 0x01, (byte) 0x80, (byte) 0xF6, 0, 8, 0x52, 0x21, 0x01, 0x21, 0x43, 0, 0});
		// write keeps only the low eight bits of the length, so a body of 256 bytes or more would
		// carry a wrong length.
		pdu.write(body.length);
		pdu.writeBytes(body);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		// An always-true condition returns at once and is used for the waiting step itself, so the
		// broadcast is handled before the caller reads the code field.
		TestSupport.waitFor(() -> true);
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.txt_title).performClick();
		// Registration is started for a result, so the Intent comes from the for-result queue.
		Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
		LoginTest.Screen screen = new LoginTest.Screen(Robolectric.buildActivity(RegisterActivity.class, next).setup().get());
		screen.type(R.id.mobile_input, MOBILE);
		String code = requestCode(server, screen, R.id.get_code_button, MOBILE);
		TextView button = (TextView) screen.view(R.id.get_code_button);
		TestSupport.waitFor(() -> !button.isEnabled());
		// After a code is sent the button is disabled and shows a countdown of digits followed by
		// 秒.
		assertTrue(button.getText().toString().matches("\\d+秒"));
		receiveSms("【P2P】您的验证码是" + code + "，请勿泄露");
		assertEquals(code, ((EditText) screen.view(R.id.verify_code_input)).getText().toString());
		screen.type(R.id.nickname_input, "zhangsan");
		screen.type(R.id.password_input, LoginTest.PASSWORD);
		screen.type(R.id.confirm_password_input, LoginTest.PASSWORD);
		// Checking the agreement makes the register button clickable, as the form test shows.
		screen.click(R.id.agreement_check);
		screen.click(R.id.register_button);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("恭喜您注册成功!是否登录?", shadowOf(done).getMessage().toString());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> screen.activity.isFinishing());
		assertEquals(291, shadowOf(screen.activity).getResultCode());
		// Result code 291 comes with the mobile as an extra, handing the new number back to
		// whoever started registration.
		assertEquals(MOBILE, shadowOf(screen.activity).getResultIntent().getStringExtra("mobile"));
		assertEquals("zhangsan", EsbServer.str(server.find("customers", "mobile", MOBILE), "nickName"));

		LoginTest.submit(MOBILE, LoginTest.PASSWORD);
		TestSupport.waitFor(() -> MyApplication.getInstance().hasCustInfo());
		assertEquals(MOBILE, MyApplication.getInstance().getCustInfo().getMobile());
	}

	@Test
	public void formChecksInOrderAndRefusals() {
		LoginTest.Screen screen = new LoginTest.Screen(Robolectric.buildActivity(RegisterActivity.class).setup().get());
		// Until the agreement is checked the register button is not clickable.
		assertFalse(screen.view(R.id.register_button).isClickable());
		screen.click(R.id.agreement_check);
		assertTrue(screen.view(R.id.register_button).isClickable());
		screen.click(R.id.register_button);
		assertEquals("请输入昵称", screen.message());
		screen.type(R.id.nickname_input, "zhang");
		screen.click(R.id.register_button);
		assertEquals("昵称长度不能少于6个字符", screen.message());
		screen.type(R.id.nickname_input, "zhangsan");
		screen.type(R.id.mobile_input, "1370013700");
		screen.click(R.id.register_button);
		assertEquals("手机格式错误", screen.message());
		screen.type(R.id.mobile_input, MOBILE);
		screen.click(R.id.register_button);
		assertEquals("请输入校验码", screen.message());
		// 000000 passes every local check, so the refusal comes from the server, in an alert
		// dialog rather than the message box, and no customer is created.
		screen.type(R.id.verify_code_input, "000000");
		screen.type(R.id.password_input, "abc123");
		screen.type(R.id.confirm_password_input, "abc123");
		screen.click(R.id.register_button);
		assertEquals("密码为8-16位字母和数字组合", screen.message());
		screen.type(R.id.password_input, LoginTest.PASSWORD);
		screen.click(R.id.register_button);
		assertEquals("两次输入的密码不一致", screen.message());
		screen.type(R.id.confirm_password_input, LoginTest.PASSWORD);
		screen.click(R.id.register_button);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("验证码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, server.find("customers", "mobile", MOBILE));

		screen.type(R.id.mobile_input, "13800138000");
		screen.click(R.id.get_code_button);
		// A number that already has a customer is refused when a code is requested.
		TestSupport.waitFor(() -> "该手机号已注册".equals(screen.message()));

		screen.click(R.id.agreement_link);
		AermsofuseActivity terms = Robolectric.buildActivity(AermsofuseActivity.class,
				shadowOf(screen.activity).getNextStartedActivity()).setup().get();
		// The terms screen loads the page URL of the registrationProtocol endpoint into its
		// WebView.
		assertEquals(ApiEndpoint.registrationProtocol.getPageUrl(),
				shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}
