/*
 * Drives the account screens under Robolectric against the EsbServer from TestSupport.server(). It
 * checks that each screen reports its input checks in a fixed order as fields are filled one at a
 * time, and that refusals coming back from the server leave its tables unchanged. Each test logs
 * in with mobile 13800138000, whose account the tests look up as custId 1001. It then opens a
 * screen through AccountJobsTest.open and reads outcomes from message or from the Robolectric
 * shadow's queue of started activities. Customer records are edited on the server before login or
 * before the submit that must see them, so the order of those edits matters.
 */
package com.symelix.app.p2p.account;

import static com.symelix.app.p2p.TestSupport.waitFor;
import static com.symelix.app.p2p.account.AccountJobsTest.confirm;
import static com.symelix.app.p2p.account.AccountJobsTest.message;
import static com.symelix.app.p2p.account.AccountJobsTest.open;
import static com.symelix.app.p2p.account.AccountJobsTest.text;
import static com.symelix.app.p2p.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.account.CertificationActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.account.ResetGestureActivity;
import com.symelix.app.p2p.activity.account.WithdrawActivity;
import com.symelix.app.p2p.activity.account.bank.AddBankActivity;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import esb.EsbServer;

/** The account screens' own checks, in order, and the stand-in's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	/**
	 * Filled in setUp before each test. The tests both seed cases by editing its tables and check
	 * afterwards what a refused request left there.
	 */
	EsbServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	/** Clicks the view and returns the message the screen shows. */
	static String click(BaseActivity a, int id) {
		// The message is read right after the click, so this helper suits checks the screen makes
		// on its own; checks that wait on a server reply are awaited with waitFor on message
		// instead.
		a.findViewById(id).performClick();
		return message(a);
	}

	@Test
	public void withdrawAboveBalanceStoppedWrongPasswordRefusedNoCardSentToBind() {
		TestSupport.login("13800138000", "abc12345");
		WithdrawActivity w = open(WithdrawActivity.class, new Intent());
		// The available balance must be loaded first, because the amount-plus-fee check below
		// compares against it.
		waitFor(() -> text(w, R.id.withdraw_available).equals("10000.00元"));
		assertEquals("请输入提现金额", click(w, R.id.withdraw_submit));
		// The amount field gets focus before "." is typed, and focus then moves to the password
		// field, so the submit sees the amount as it stands after a focus change.
		w.findViewById(R.id.withdraw_amount).requestFocus();
		type(w, R.id.withdraw_amount, ".");
		w.findViewById(R.id.withdraw_password).requestFocus();
		assertEquals("请输入正确的金额", click(w, R.id.withdraw_submit));
		// 9999 is below the 10000.00 balance, yet it is still refused because the fee is added
		// before the comparison.
		type(w, R.id.withdraw_amount, "9999");
		assertEquals("提现金额加手续费不能大于可提现金额", click(w, R.id.withdraw_submit));
		type(w, R.id.withdraw_amount, "100");
		assertEquals("请输入交易密码", click(w, R.id.withdraw_submit));
		// A wrong trading password passes every local check, so the refusal comes from the server,
		// and the balance stays at 10000.00.
		type(w, R.id.withdraw_password, "654321");
		w.findViewById(R.id.withdraw_submit).performClick();
		waitFor(() -> "交易密码错误".equals(message(w)));
		assertEquals("10000.00", server.find("accounts", "custId", "1001").get("accountAvailable").getAsString());

		// With the first bank card row removed, the screen opens with a no-bound-card dialog, and
		// confirming it starts BankCardManageActivity.
		server.table("bankCards").remove(0);
		WithdrawActivity none = open(WithdrawActivity.class, new Intent());
		waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		confirm("未绑定银行卡");
		assertEquals(BankCardManageActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rechargeNeedsBankAndAmountAndAnEscrowAccount() {
		// An empty escrowAccount makes the submit button ask for real-name authentication, but the
		// local checks still run in the order asserted below.
		server.customer("1001").addProperty("escrowAccount", "");
		TestSupport.login("13800138000", "abc12345");
		RechargeActivity r = open(RechargeActivity.class, new Intent());
		waitFor(() -> "请开通实名认证".equals(r.getSubmitButton().getText().toString()));
		assertEquals("请选择充值银行", click(r, R.id.recharge_submit));
		r.findViewById(R.id.recharge_bank).performClick();
		// Chooses the first bank in the picker that the bank field opened.
		AccountJobsTest.pick(0);
		assertEquals("请输入充值金额", click(r, R.id.recharge_submit));
		type(r, R.id.recharge_amount, ".");
		assertEquals("请输入正确的金额", click(r, R.id.recharge_submit));
	}

	@Test
	public void certificationChecksInOrderAndFreezesAfterThreeTries() {
		// Blanking realName and idCard leaves customer 1001 uncertified, so the certification form
		// accepts input.
		server.customer("1001").addProperty("realName", "");
		server.customer("1001").addProperty("idCard", "");
		TestSupport.login("13800138000", "abc12345");
		CertificationActivity c = open(CertificationActivity.class, new Intent());
		// Rows pair a name with an ID number, and messages line up by index: blank name, blank ID,
		// a 10-digit ID (not 18 digits), then an 18-digit ID that is still refused as invalid.
		String[][] cases = { { "", "" }, { "王芳", "" }, { "王芳", "1101051949" }, { "王芳", "110105194912310021" } };
		String[] messages = { "请输入真实姓名", "请输入身份证号码", "身份证号码必须18位", "身份证号码无效" };
		for (int i = 0; i < cases.length; i++) {
			type(c, R.id.real_name_edit_text, cases[i][0]);
			type(c, R.id.id_card_edit_text, cases[i][1]);
			c.findViewById(R.id.submit_button).performClick();
			String expected = messages[i];
			// The message is copied into a local variable because the lambda needs an effectively
			// final value while i keeps changing.
			waitFor(() -> expected.equals(message(c)));
		}
		// Customer 1002 already holds this ID number, so submitting it for 1001 is refused as
		// already certified.
		server.customer("1002").addProperty("idCard", "11010519491231002X");
		type(c, R.id.id_card_edit_text, "11010519491231002X");
		c.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "该身份证号码已被认证".equals(message(c)));
		// Raising realNameAuthCount to 3 makes the next submit freeze the account, close the
		// screen and start LoginActivity.
		server.customer("1001").addProperty("realNameAuthCount", "3");
		c.findViewById(R.id.submit_button).performClick();
		waitFor(c::isFinishing);
		assertEquals("您账户实名认证次数超过三次，已被暂时冻结，请联系客服", message(c));
		assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addBankChecksInOrderAndWrongCodeRefused() {
		TestSupport.login("13800138000", "abc12345");
		AddBankActivity b = open(AddBankActivity.class, new Intent());
		// Tapping the city field before any province has been chosen only shows a prompt.
		assertEquals("请先选择省份", click(b, R.id.et_bankdetail_bankCity));
		assertEquals("请选择银行", click(b, R.id.btn_bankdetail_submit));
		b.findViewById(R.id.et_bankdetail_bank).performClick();
		AccountJobsTest.pick(0);
		b.findViewById(R.id.et_bankdetail_bankProvince).performClick();
		AccountJobsTest.pick(0);
		assertEquals("请输入开户支行地址", click(b, R.id.btn_bankdetail_submit));
		type(b, R.id.et_bankdetail_branch, "北京分行");
		assertEquals("请输入卡号", click(b, R.id.btn_bankdetail_submit));
		// Seven digits is one short of the 8 to 22 digit range.
		type(b, R.id.et_bankdetail_bankCardNo, "1234567");
		assertEquals("银行卡号必须是8-22位数字!", click(b, R.id.btn_bankdetail_submit));
		type(b, R.id.et_bankdetail_bankCardNo, "6225880011223344");
		assertEquals("请输入确认卡号", click(b, R.id.btn_bankdetail_submit));
		// The confirmation differs from the card number only in its last digit.
		type(b, R.id.et_bankdetail_bankCardNoConfirm, "6225880011223345");
		assertEquals("两次输入的卡号不一致", click(b, R.id.btn_bankdetail_submit));
		type(b, R.id.et_bankdetail_bankCardNoConfirm, "6225880011223344");
		assertEquals("请输入手机验证码", click(b, R.id.btn_bankdetail_submit));
		// With a wrong phone code the server refuses the binding, so the table keeps its single
		// card row and the cached customer info keeps an empty card list.
		type(b, R.id.et_bankdetail_authimage, "000000");
		b.findViewById(R.id.btn_bankdetail_submit).performClick();
		waitFor(() -> "手机验证码错误".equals(message(b)));
		assertEquals(1, server.table("bankCards").size());
		assertEquals(0, MyApplication.getInstance().getCustInfo().getBankCardList().size());
	}

	@Test
	public void gestureResetRefusedOnAWrongLoginPassword() {
		TestSupport.login("13800138000", "abc12345");
		ResetGestureActivity r = open(ResetGestureActivity.class, new Intent());
		assertEquals("请输入登录密码", click(r, R.id.reset_gesture_submit));
		// This differs from the real login password abc12345 only in its last character, so only
		// the server can refuse it.
		type(r, R.id.reset_gesture_password, "abc12346");
		r.findViewById(R.id.reset_gesture_submit).performClick();
		waitFor(() -> "登录密码错误!".equals(message(r)));
	}
}
