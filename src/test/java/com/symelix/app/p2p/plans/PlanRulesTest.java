/*
 * Checks the order of InvestmentPlanJoinActivity's local amount checks, then the server's refusal,
 * then the balance reload after a failed first load, and that the plan list countdown ticks.
 * submit types an amount, sets the agreement box, clicks join and reads the message dialog at
 * once. Local checks are therefore read synchronously, while server answers need waitFor.
 */
package com.symelix.app.p2p.plans;

import static com.symelix.app.p2p.TestSupport.login;
import static com.symelix.app.p2p.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.investment.InvestmentPlanActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanDetailsActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanJoinActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import esb.EsbServer;

/** The join checks in their order, the server's refusal, the countdown ticking. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest {

	EsbServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	static String submit(InvestmentPlanJoinActivity j, String amount, boolean agree) {
		((TextView) j.findViewById(R.id.amount_edit)).setText(amount);
		((CheckBox) j.findViewById(R.id.licai_choose)).setChecked(agree);
		j.findViewById(R.id.add_plan_btn).performClick();
		// The dialog text is read straight after the click, so it only reflects checks that answer
		// without a server round trip.
		return j.messageDialog.getMessage().toString();
	}

	@Test
	public void joinAmountChecksInOrderThenServerRefusal() {
		login("13800138000", "abc12345");
		InvestmentPlanJoinActivity j = PlanJobsTest.openJoin();
		// An empty field and a lone "." both count as no amount, and the derived figure falls back
		// to zero.
		assertEquals("请输入加入金额", submit(j, "", true));
		assertEquals("请输入加入金额", submit(j, ".", true));
		assertEquals("0元", ((TextView) j.findViewById(R.id.plan_txt_title)).getText().toString());
		// 10000 passes the minimum and multiple checks but fails on balance, so the balance check
		// is what refuses it.
		assertEquals("可用余额不足", submit(j, "10000", true));
		// 1500 without agreement gets the agreement message, not the multiple-of-1000 one, so
		// agreement is checked first. Likewise 500 below shows the minimum check comes before the
		// multiple check.
		assertEquals("请阅读并同意《项目管理及咨询服务协议》", submit(j, "1500", false));
		assertEquals("加入金额最低为1000元", submit(j, "500", true));
		assertEquals("输入1000的整数倍", submit(j, "1500", true));
		// The plan is marked full on the server only after every local check passes, so the
		// refusal must come from the server. The screen stays open and the balance is untouched.
		server.find("plans", "id", "2001").addProperty("wealthPlanStatus", "计划满额");
		submit(j, "2000", true);
		waitFor(() -> j.messageDialog.getMessage().toString().equals("该计划当前不可加入"));
		assertFalse(j.isFinishing());
		assertEquals("10000.00", EsbServer.str(server.find("accounts", "custId", "1001"), "accountAvailable"));
	}

	@Test
	public void joinTappedAfterTheBalanceFailedToLoadLoadsItAgain() {
		login("13800138000", "abc12345");
		JsonObject account = server.find("accounts", "custId", "1001");
		// Removing the account makes the join screen's first balance load fail.
		server.table("accounts").remove(account);
		InvestmentPlanDetailsActivity d = PlanJobsTest.details("2001");
		d.findViewById(R.id.add_plan).performClick();
		InvestmentPlanJoinActivity j = PlanJobsTest.open(InvestmentPlanJoinActivity.class, shadowOf(d).getNextStartedActivity());
		waitFor(() -> j.messageDialog.getMessage().toString().equals("加载失败"));
		server.table("accounts").add(account);
		// With the balance still unloaded, tapping join reloads it instead of submitting, so the
		// screen stays open.
		submit(j, "2000", true);
		waitFor(() -> PlanJobsTest.text(j, R.id.investtext).equals("10,000.00元"));
		assertFalse(j.isFinishing());
	}

	@Test
	public void countdownTicksEverySecond() {
		InvestmentPlanActivity a = PlanJobsTest.open(InvestmentPlanActivity.class, new Intent());
		ListView list = PlanJobsTest.list(a, R.id.invest_mange_list2, 4);
		TextView countdown = list.getChildAt(0).findViewById(R.id.span_hit);
		String before = countdown.getText().toString();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second of looper time is enough for the countdown text to change.
		assertNotEquals(before, countdown.getText().toString());
	}
}
