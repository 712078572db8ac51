/*
 * Runs the plan screens end to end against EsbServer data. It covers the plan list with its
 * countdown, plan details and join records, joining a plan and its effect on balance and records,
 * the investment summary, a held plan's details and fund flow, and the protocol and title screens.
 * Each test gets a fresh server in setUp. Helpers build activities from an intent, read TextViews
 * and wait until a ListView holds an exact row count. openJoin reaches the join screen by
 * replaying the intent that the details screen's join button started, so it needs a logged-in
 * customer.
 */
package com.symelix.app.p2p.plans;

import static com.symelix.app.p2p.TestSupport.login;
import static com.symelix.app.p2p.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.financing.MyFinancingActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanActivityShow;
import com.symelix.app.p2p.activity.investment.InvestmentPlanDetailsActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanJoinActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanJoinRecordActivity;
import com.symelix.app.p2p.activity.investment.ManagementServiceProtocolActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentPlanActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.ClaimTransferProtocolActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentPlanDetailsActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentPlanFundFlowActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import esb.EsbServer;

/** Jobs P1-P7: the plan screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

	/**
	 * A fresh server is set up for each test. Tests read and edit its tables to arrange data and
	 * check results.
	 */
	EsbServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Robolectric's setup drives the activity through create, start and resume, so its first
		// requests are issued by the time this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static ListView list(Activity a, int id, int rows) {
		ListView list = a.findViewById(id);
		// The wait targets an exact count, so a list that settles on another size never satisfies
		// it.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		// The extra 50 ms of looper time lets the list lay out its row views, so getChildAt
		// returns them.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return list;
	}

	static InvestmentPlanDetailsActivity details(String planId) {
		InvestmentPlanDetailsActivity d = open(InvestmentPlanDetailsActivity.class,
				new Intent().putExtra("InvestmentPlanDetailsActivity.ID", planId));
		// The scroll view turning visible marks the details response as applied.
		waitFor(() -> d.findViewById(R.id.svmain).getVisibility() == View.VISIBLE);
		return d;
	}

	/** From the plan details, the join screen as the 加入 button opens it, balance loaded. */
	static InvestmentPlanJoinActivity openJoin() {
		InvestmentPlanDetailsActivity d = details("2001");
		d.findViewById(R.id.add_plan).performClick();
		// The started intent carries the extras the join screen needs, so it is reused to build
		// that screen directly.
		InvestmentPlanJoinActivity j = open(InvestmentPlanJoinActivity.class, shadowOf(d).getNextStartedActivity());
		// Waits for customer 1001's balance to load, shown with a yuan suffix.
		waitFor(() -> text(j, R.id.investtext).equals("10,000.00元"));
		return j;
	}

	@Test
	public void p1PlanListWithStatusCountdownAndRefresh() {
		InvestmentPlanActivity a = open(InvestmentPlanActivity.class, new Intent());
		ListView list = list(a, R.id.invest_mange_list2, 4);
		View released = list.getChildAt(0);
		assertEquals("阳光季", text(released, R.id.plan_type));
		assertEquals("10%", text(released, R.id.tv_yearrate_value));
		assertEquals("+0.5%", text(released, R.id.tv_award_rate));
		assertEquals(View.GONE, released.findViewById(R.id.iv_status_ico).getVisibility());
		String countdown = text(released, R.id.span_hit);
		// Only the released row shows a countdown, formatted as days, hours, minutes and seconds.
		assertTrue(countdown, countdown.matches("\\d+天\\d+时\\d+分\\d+秒"));
		View full = list.getChildAt(1);
		assertEquals(View.VISIBLE, full.findViewById(R.id.iv_status_ico).getVisibility());
		assertEquals(View.GONE, full.findViewById(R.id.span_hit).getVisibility());
		// A header refresh reloads the list, which must settle on four rows again.
		a.onHeaderRefresh(a.findViewById(R.id.invest_mange_refresh_view));
		list(a, R.id.invest_mange_list2, 4);
		// The row view held from before the refresh is clicked, and it still opens plan 2001.
		released.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(InvestmentPlanDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2001", next.getStringExtra("InvestmentPlanDetailsActivity.ID"));
	}

	@Test
	public void p2PlanDetailsWithFirstJoinRecords() {
		InvestmentPlanDetailsActivity d = details("2001");
		assertEquals("阳光季-第12期", text(d, R.id.animal_plan_name));
		assertEquals("915,000.00", text(d, R.id.surplus_count));
		assertEquals("本金利息", text(d, R.id.guarantee_account));
		assertEquals("按月付息，到期还本", text(d, R.id.amount_range));
		ListView records = list(d, R.id.animal_plan_listView, 15);
		// getView with no convert view builds a fresh row. The nickname is masked to its first and
		// last characters.
		assertEquals("s***o", text(records.getAdapter().getView(0, null, records), R.id.latest_tv_nick));
		assertEquals("21", text(d, R.id.perple_count));
		d.findViewById(R.id.btn_join_record).performClick();
		// The join-record button passes the plan id under the join-tag key.
		assertEquals("2001", shadowOf(d).getNextStartedActivity().getStringExtra("INVESTMENT_PLAN_JOSIN_TAG"));
		d.findViewById(R.id.add_plan).performClick();
		// With nobody logged in, the join button leads to LoginActivity instead of the join
		// screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void p3JoinMovesBalanceIntoPlanRecordsAndMyPlans() {
		login("13800138000", "abc12345");
		InvestmentPlanJoinActivity j = openJoin();
		((TextView) j.findViewById(R.id.amount_edit)).setText("5000");
		// The figure under the amount updates as the text changes, before anything is submitted.
		assertEquals("500.00元", text(j, R.id.plan_txt_title));
		// Ticks the agreement box, without which submission is refused, as PlanRulesTest shows.
		j.findViewById(R.id.licai_choose).performClick();
		j.findViewById(R.id.add_plan_btn).performClick();
		waitFor(j::isFinishing);
		assertEquals("加入成功", j.messageDialog.getMessage().toString());
		// Joining 5000 leaves 5000.00 of the 10,000.00 balance, and plan 2001's collected amount
		// reaches 90000.
		assertEquals("5000.00", EsbServer.str(server.find("accounts", "custId", "1001"), "accountAvailable"));
		assertEquals("90000", EsbServer.str(server.find("plans", "id", "2001"), "alreadyCollectAmount"));
		// The record list stays at 15 rows but now starts with the new join.
		ListView records = list(details("2001"), R.id.animal_plan_listView, 15);
		assertEquals("w***g", text(records.getAdapter().getView(0, null, records), R.id.latest_tv_nick));
		MyInvestmentPlanActivity mine = open(MyInvestmentPlanActivity.class, new Intent());
		// The customer's plan list grows to two rows, with the new plan at index 1.
		ListView plans = list(mine, R.id.planListView, 2);
		assertEquals("5,000.00元", text(plans.getAdapter().getView(1, null, plans), R.id.myinvestment_plan_allInvestment));
	}

	@Test
	public void p4JoinRecordsPageByPage() {
		InvestmentPlanJoinRecordActivity a = open(InvestmentPlanJoinRecordActivity.class,
				new Intent().putExtra("INVESTMENT_PLAN_JOSIN_TAG", "2001"));
		// The first page holds 20 rows, a footer refresh adds the one remaining row, and a further
		// refresh finds nothing and reports that everything is loaded.
		list(a, R.id.recrod_list_view, 20);
		a.onFooterRefresh(a.findViewById(R.id.refresh_view));
		list(a, R.id.recrod_list_view, 21);
		a.onFooterRefresh(a.findViewById(R.id.refresh_view));
		waitFor(() -> "已全部加载".equals(a.messageDialog.getMessage().toString()));
	}

	@Test
	public void p5MyInvestmentSummary() {
		login("13800138000", "abc12345");
		MyInvestmentActivity a = open(MyInvestmentActivity.class, new Intent());
		waitFor(() -> !text(a, R.id.accountTotalText).isEmpty());
		// Summary totals for customer 1001 are formatted with separators, two decimals and a yuan
		// suffix.
		assertEquals("30,000.00元", text(a, R.id.accountTotalText));
		assertEquals("10,000.00元", text(a, R.id.availableText));
		assertEquals("365.00元", text(a, R.id.incomeText));
		assertEquals("1,100.00元", text(a, R.id.profitText));
		assertEquals("735.00元", text(a, R.id.interestText));
		a.findViewById(R.id.investmentPlanItem).performClick();
		assertEquals(MyInvestmentPlanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void p6MyPlanDetailLoansAndFundFlow() {
		login("13800138000", "abc12345");
		MyInvestmentPlanActivity mine = open(MyInvestmentPlanActivity.class, new Intent());
		// Before any join, the logged-in customer holds a single plan, and tapping it starts that
		// plan's details.
		list(mine, R.id.planListView, 1).getChildAt(0).performClick();
		MyInvestmentPlanDetailsActivity d = open(MyInvestmentPlanDetailsActivity.class, shadowOf(mine).getNextStartedActivity());
		waitFor(() -> d.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		assertEquals("双季囍-第5期", text(d, R.id.planNameText));
		assertEquals("20,000.00元", text(d, R.id.investAmountText));
		assertEquals("21,100.00元", text(d, R.id.totalAmountText));
		assertEquals("365.00元", text(d, R.id.receiveIncomeText));
		// getView is called with a null parent here, which this adapter accepts.
		assertEquals("个人消费借款", text(list(d, R.id.loanListView, 2).getAdapter().getView(0, null, null), R.id.myinvestment_plan_loan_title));
		list(d, R.id.fundFlowListView, 3);
		d.findViewById(R.id.protocolLink).performClick();
		assertEquals(ClaimTransferProtocolActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		MyInvestmentPlanFundFlowActivity f = open(MyInvestmentPlanFundFlowActivity.class,
				new Intent().putExtra("INVESTMENT_PLAN_JOSIN_TAG", "2003"));
		ListView flows = list(f, R.id.fundflow_list_view, 3);
		// Row index 2 of the fund flow for plan 2003 holds the 20,000.00 entry.
		assertEquals("20,000.00元", text(flows.getAdapter().getView(2, null, flows), R.id.fundflow_amount));
	}

	@Test
	public void p7ProtocolPageAndTitleScreens() {
		ManagementServiceProtocolActivity a = open(ManagementServiceProtocolActivity.class, new Intent());
		// The protocol page is an HTML file loaded from the server's base URL, and button1
		// finishes the screen.
		assertEquals(server.baseUrl() + "BorrowingAdvisoryAndManagementService.html",
				shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
		a.findViewById(R.id.button1).performClick();
		assertTrue(a.isFinishing());
		// Both screens put their title in right_view.
		assertEquals("理财计划", text(open(InvestmentPlanActivityShow.class, new Intent()), R.id.right_view));
		assertEquals("我的融资", text(open(MyFinancingActivity.class, new Intent()), R.id.right_view));
	}
}
