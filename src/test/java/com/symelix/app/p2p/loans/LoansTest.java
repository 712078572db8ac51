/*
 * Walks the loan, tender and claim-transfer screens end to end under Robolectric. The EsbServer
 * from TestSupport.server() holds the loans, claims, makeovers, accounts and autoTenders tables
 * that those screens read and write. setUp logs in with mobile 13800138000 before each test, and
 * some tests switch customer partway through with relogin. Helpers build activities from intents,
 * follow the intent one screen starts to open the next, wait for a list adapter to reach an exact
 * row count, and read or dismiss dialogs and popups. Assertions check both what the screens show
 * and how balances and records in the server's tables changed.
 */
package com.symelix.app.p2p.loans;

import static com.symelix.app.p2p.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.assignment.AssignmentOfDebtActivity;
import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersActivity;
import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersDetailActivity;
import com.symelix.app.p2p.activity.bid.BidActivity;
import com.symelix.app.p2p.activity.bid.BidDetailActivity;
import com.symelix.app.p2p.activity.bid.DisperseActivity;
import com.symelix.app.p2p.activity.bid.InvestMarkOverAgreementActivity;
import com.symelix.app.p2p.activity.bid.LoanServiceAgreementActivity;
import com.symelix.app.p2p.activity.investment.InvestmentActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.AutoTenderActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.AutoTenderChangeActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.ClaimTransferActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.ClaimTransferDetailsActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.ClaimTransferProtocolActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyClaimActivity;
import com.symelix.app.p2p.application.MyApplication;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

import esb.EsbServer;

@RunWith(RobolectricTestRunner.class)
public class LoansTest {

	/**
	 * Intent extra key that carries the loan id, such as 3001 or 3002, to BidDetailActivity and
	 * BidActivity.
	 */
	private static final String BID_ID = "com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id";
	private EsbServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
		TestSupport.login("13800138000", "abc12345");
	}

	/**
	 * Extras come as alternating key and value, so open(X, BID_ID, "3002") puts one extra; an odd
	 * count throws ArrayIndexOutOfBoundsException at i + 1. setup() runs the activity through
	 * create, start and resume before returning it.
	 */
	private static <T extends Activity> T open(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity the given one started last. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Drains the shadow's queue of started intents, skipping those for other classes. If the
		// queue runs out first, intent becomes null and the loop ends in a NullPointerException,
		// which fails the test.
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (!type.getName().equals(intent.getComponent().getClassName())) {
			intent = shadowOf(from).getNextStartedActivity();
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the decor view so that views inside pager fragments and other window children
	 * are found too.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Sets the text directly, without key events.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static View popup() {
		// Only the most recently shown popup is returned, so call this after the click that opens
		// the popup wanted.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static ListView filled(Activity a, int id, int count) {
		return filled(a.getWindow().getDecorView(), id, count);
	}

	private static ListView filled(View root, int id, int count) {
		ListView list = (ListView) root.findViewById(id);
		// Waits for an exact count: a list that already holds more rows never matches, and waitFor
		// then decides the outcome.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	/** Page i of a view pager (its fragments' views in the order they were made). */
	private static View page(Activity a, int pagerId, int i) {
		// i is a child index of the pager view, not its currently selected item.
		return ((ViewGroup) a.findViewById(pagerId)).getChildAt(i);
	}

	private static View row(ListView list, int i) {
		// Passing a null convertView builds a fresh row from the adapter rather than returning the
		// row on screen; the recycled-row tests pass a real view in its place.
		return list.getAdapter().getView(i, null, list);
	}

	/** Waits for the screen's message box and gives its text. */
	private static String message(BaseActivity a) {
		waitFor(() -> a.messageDialog.isShowing());
		String m = a.messageDialog.getMessage().toString();
		// Dismissing the dialog means the next call waits for it to be shown again instead of
		// reading the old text.
		a.messageDialog.dismiss();
		return m;
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work that the positive button posted before the test
		// goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String available(String custId) {
		// Normalises the stored balance for comparison: 10000.00 becomes "10000" and 9500.00
		// becomes "9500"; toPlainString keeps stripTrailingZeros from producing "1E+4".
		return server.find("accounts", "custId", custId).get("accountAvailable").getAsBigDecimal().stripTrailingZeros().toPlainString();
	}

	private void relogin(BaseActivity a, String mobile) {
		// The screen passed in serves only to call logout; later screens are opened as the newly
		// logged-in customer.
		a.logout();
		TestSupport.login(mobile, "abc12345");
	}

	// B1
	@Test
	public void loanListFiltersByCreditLevelAndRateAndKeepsTheChoice() {
		DisperseActivity a = open(DisperseActivity.class);
		// Six loans at first; credit level A narrows them to 2, and adding rate 12 narrows them to
		// 1.
		ListView list = filled(a, R.id.projectListView, 6);
		a.findViewById(R.id.txt_title).performClick();
		popup().findViewById(R.id.credit_a).performClick();
		filled(a, R.id.projectListView, 2);
		popup().findViewById(R.id.rate_12).performClick();
		filled(a, R.id.projectListView, 1);
		assertEquals("周转借款", text(row(list, 0), R.id.project_item_title));
		assertEquals("A", text(row(list, 0), R.id.item_primary_text));
		// Reopening the filter popup must show both earlier choices still checked.
		a.findViewById(R.id.txt_title).performClick();
		assertTrue(((RadioButton) popup().findViewById(R.id.credit_a)).isChecked());
		assertTrue(((RadioButton) popup().findViewById(R.id.rate_12)).isChecked());
	}

	@Test
	public void loanListReopenedShowsEachLoanOnce() {
		// Copies of the first six loans with fresh ids make 12 loans in total.
		for (int i = 0; i < 6; i++) {
			JsonObject copy = server.table("loans").get(i).getAsJsonObject().deepCopy();
			copy.addProperty("id", server.nextId());
			server.table("loans").add(copy);
		}
		ActivityController<DisperseActivity> c = Robolectric.buildActivity(DisperseActivity.class).setup();
		// The first page shows 10 loans, the footer refresh brings the total to 12, and after a
		// restart the list must fall back to 10 rather than append the 12 again.
		filled(c.get(), R.id.projectListView, 10);
		c.get().onFooterRefresh(c.get().findViewById(R.id.refresh_view));
		filled(c.get(), R.id.projectListView, 12);
		c.pause().stop().restart().start().resume();
		filled(c.get(), R.id.projectListView, 10);
	}

	// B2
	@Test
	public void loanDetailShowsLoanCompanyAndTenderRecordsThenOpensTheBid() {
		BidDetailActivity a = open(BidDetailActivity.class, BID_ID, "3002");
		// The company name is masked so that it starts with "****"; informationBoardText holds the
		// number of tender records, which is 1 for loan 3002.
		waitFor(() -> text(a, R.id.company).startsWith("****"));
		assertEquals("店铺扩张", text(a, R.id.text));
		assertEquals("20%", text(a, R.id.strategyThree));
		assertEquals("32", text(a, R.id.monthIncom));
		waitFor(() -> "1".equals(text(a, R.id.informationBoardText)));
		a.findViewById(R.id.bid_button).performClick();
		// The bid button starts BidActivity for a result, so the check reads the for-result queue.
		assertEquals(BidActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void loanDetailShowsACompanyWithAnEmptyName() {
		server.find("loans", "id", "3002").getAsJsonObject("company").addProperty("enterpriseName", "");
		BidDetailActivity a = open(BidDetailActivity.class, BID_ID, "3002");
		waitFor(() -> "****".equals(text(a, R.id.company)));
	}

	// B3
	@Test
	public void bidMovesBalanceIntoATenderSeenInRecordsAndMyClaims() {
		BidActivity a = open(BidActivity.class, BID_ID, "3001");
		// Both the balance text and the customer info must be loaded before the tender checks can
		// run.
		waitFor(() -> !text(a, R.id.myAvailableBalance).isEmpty() && MyApplication.getInstance().getCustInfoExistInfo() != null);
		type(a, R.id.input, "500");
		a.findViewById(R.id.agreeServiceProtocolButton).performClick();
		a.findViewById(R.id.commitTenderButton).performClick();
		// Accepts the confirmation dialog that committing opens before the tender is sent.
		confirm();
		assertEquals("投标成功!", message(a));
		assertTrue(a.isFinishing());
		// Tendering 500 takes customer 1001's balance from 10000 to 9500, and loan 3001's record
		// count then rises to 2.
		assertEquals("9500", available("1001"));
		BidDetailActivity detail = open(BidDetailActivity.class, BID_ID, "3001");
		waitFor(() -> "2".equals(text(detail, R.id.informationBoardText)));
		MyClaimActivity claims = open(MyClaimActivity.class);
		ListView list = filled(page(claims, R.id.pager, 0), R.id.listView, 1);
		assertEquals("500.00元", text(row(list, 0), R.id.project_amount));
	}

	@Test
	public void bidAmountChecksInOrder() {
		BidActivity a = open(BidActivity.class, BID_ID, "3001");
		waitFor(() -> !text(a, R.id.myAvailableBalance).isEmpty() && MyApplication.getInstance().getCustInfoExistInfo() != null);
		a.findViewById(R.id.commitTenderButton).performClick();
		assertEquals("请输入金额", message(a));
		// 120 is refused because it is not a multiple of 50; 20000 exceeds the balance and opens a
		// recharge dialog in place of a tender.
		type(a, R.id.input, "120");
		a.findViewById(R.id.commitTenderButton).performClick();
		assertEquals("输入50的整数倍", message(a));
		type(a, R.id.input, "20000");
		a.findViewById(R.id.commitTenderButton).performClick();
		assertEquals("可用金额不足是否充值？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("10000", available("1001"));
	}

	@Test
	public void bidShowsTheAmountLeftToTheCent() {
		// Setting claim 5004's tenderAmount to 500.1 checks that the amount left on loan 3001 is
		// shown to the cent and grouped, as 9,499.90.
		server.find("claims", "id", "5004").addProperty("tenderAmount", new BigDecimal("500.1"));
		BidActivity a = open(BidActivity.class, BID_ID, "3001");
		waitFor(() -> !text(a, R.id.myAvailableBalance).isEmpty());
		assertEquals("9,499.90", text(a, R.id.strategyTwo));
	}

	// B4
	@Test
	public void transferMarketFiltersByCreditLevel() {
		AssignmentOfDebtActivity a = open(AssignmentOfDebtActivity.class);
		// Two loans are up for transfer; filtering on credit level AA leaves 1.
		filled(a, R.id.listView, 2);
		a.findViewById(R.id.txt_title).performClick();
		popup().findViewById(R.id.credit_aa).performClick();
		ListView list = filled(a, R.id.listView, 1);
		assertEquals("进货借款", text(row(list, 0), R.id.claimtransfer_title));
		assertEquals("AA", text(row(list, 0), R.id.creditLevel_view));
	}

	@Test
	public void transferMarketRowWithoutBidTypeShowsNoBadgeOnARecycledRow() {
		// Loan 3006 gets an empty bidType. Its row must hide the badge even when it reuses row 0's
		// view, which shows the badge, so the adapter has to reset visibility for each row.
		server.find("loans", "id", "3006").addProperty("bidType", "");
		AssignmentOfDebtActivity a = open(AssignmentOfDebtActivity.class);
		ListView list = filled(a, R.id.listView, 2);
		View recycled = row(list, 0);
		assertEquals("信", text(recycled, R.id.bidType_view));
		assertEquals(View.GONE, list.getAdapter().getView(1, recycled, list).findViewById(R.id.bidType_view).getVisibility());
	}

	/** From the market row to the buy screen of the claim with the given title. */
	private FinancingClaimTransfersActivity openBuy(int position, String title) {
		// Follows market row, then the detail screen, then the buy screen. Each step waits because
		// every screen loads its data asynchronously; the detail screen is recognised by
		// dueAmountView showing the loan title.
		AssignmentOfDebtActivity market = open(AssignmentOfDebtActivity.class);
		ListView list = (ListView) market.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		row(list, position).findViewById(R.id.claimtransfer_layout).performClick();
		FinancingClaimTransfersDetailActivity detail = next(market, FinancingClaimTransfersDetailActivity.class);
		waitFor(() -> title.equals(text(detail, R.id.dueAmountView)));
		detail.findViewById(R.id.transferButton).performClick();
		FinancingClaimTransfersActivity buy = next(detail, FinancingClaimTransfersActivity.class);
		waitFor(() -> !text(buy, R.id.amountEdit).isEmpty() && MyApplication.getInstance().getCustInfoExistInfo() != null);
		return buy;
	}

	// B5
	@Test
	public void buyingAClaimMovesItToTheBuyer() {
		FinancingClaimTransfersActivity a = openBuy(0, "装修借款");
		// The buy amount is filled in as the whole 4900. After the purchase buyer 1001 holds 10000
		// - 4900 = 5100 and seller 1003 holds 54802, and makeover 6001 records 1001 as its buyer.
		assertEquals("4900", text(a, R.id.amountEdit));
		a.findViewById(R.id.agreeCheckBox).performClick();
		a.findViewById(R.id.buyButton).performClick();
		assertEquals("购买成功!", message(a));
		assertEquals("5100", available("1001"));
		assertEquals("54802", available("1003"));
		JsonObject m = server.find("makeovers", "id", "6001");
		assertEquals("转让成功", EsbServer.str(m, "tradeStatus"));
		assertEquals("1001", EsbServer.str(m, "buyerId"));
	}

	@Test
	public void buyScreenCountsDownToTheLastSecond() {
		// The deadline is set 12 seconds ahead, as epoch millis in a string, so the countdown must
		// reach all zeros rather than stop one second early.
		server.find("makeovers", "id", "6001").addProperty("latestTradeDate", String.valueOf(System.currentTimeMillis() + 12000));
		FinancingClaimTransfersActivity a = openBuy(0, "装修借款");
		waitFor(() -> "0天0时0分0秒".equals(text(a, R.id.countdownView)));
	}

	@Test
	public void buyingChecksAmountAgreementAndOwner() {
		FinancingClaimTransfersActivity a = openBuy(0, "装修借款");
		// Checks run in order: a partial amount is refused because the claim must be bought in one
		// go, then an unchecked agreement is refused. Customer 13600136000 owns this claim, so
		// that customer is refused after passing both checks.
		type(a, R.id.amountEdit, "100");
		a.findViewById(R.id.buyButton).performClick();
		assertEquals("必须一次性购买", message(a));
		type(a, R.id.amountEdit, "4900");
		a.findViewById(R.id.buyButton).performClick();
		assertEquals("必须同意协议才能购买", message(a));
		relogin(a, "13600136000");
		FinancingClaimTransfersActivity own = openBuy(0, "装修借款");
		own.findViewById(R.id.agreeCheckBox).performClick();
		own.findViewById(R.id.buyButton).performClick();
		assertEquals("您已拥有此债权！", message(own));
	}

	// B6
	@Test
	public void myClaimsShowRecyclingAndSettledLoans() {
		MyClaimActivity a = open(MyClaimActivity.class);
		// The first tab has no claims and reports that there is no more data; the recycling and
		// settled tabs each show one loan.
		assertEquals("没有更多的数据了", message(a));
		a.findViewById(R.id.recyclingTab).performClick();
		ListView list = filled(page(a, R.id.pager, 1), R.id.listView, 1);
		assertEquals("装修借款", text(row(list, 0), R.id.project_item_title));
		a.findViewById(R.id.endingTab).performClick();
		list = filled(page(a, R.id.pager, 2), R.id.listView, 1);
		assertEquals("教育借款", text(row(list, 0), R.id.project_item_title));
	}

	@Test
	public void myClaimsRowsWithoutBidTypeShowNoBadgeOnARecycledRow() {
		// Blanking bidType on two loans gives customer 13600136000 two badge-less cases. The
		// recycled-row check is repeated on both the first and the recycling tab.
		server.find("loans", "id", "3002").addProperty("bidType", "");
		server.find("loans", "id", "3006").addProperty("bidType", "");
		relogin(open(MyClaimActivity.class), "13600136000");
		MyClaimActivity a = open(MyClaimActivity.class);
		ListView list = filled(page(a, R.id.pager, 0), R.id.listView, 2);
		View recycled = row(list, 0);
		assertEquals("信", text(recycled, R.id.bid_type));
		assertEquals(View.GONE, list.getAdapter().getView(1, recycled, list).findViewById(R.id.bid_type).getVisibility());
		a.findViewById(R.id.recyclingTab).performClick();
		list = filled(page(a, R.id.pager, 1), R.id.listView, 2);
		recycled = row(list, 0);
		assertEquals("信", text(recycled, R.id.item_secondary_text));
		assertEquals(View.GONE, list.getAdapter().getView(1, recycled, list).findViewById(R.id.item_secondary_text).getVisibility());
	}

	// B7, B8
	@Test
	public void claimPutUpForTransferIsBoughtByAnotherCustomer() {
		ClaimTransferActivity a = open(ClaimTransferActivity.class);
		ListView list = filled(page(a, R.id.content_view_pager, 0), R.id.claim_list_view, 1);
		row(list, 0).findViewById(R.id.claimtransfer_bid_button).performClick();
		Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
		ClaimTransferDetailsActivity d = Robolectric.buildActivity(ClaimTransferDetailsActivity.class, intent).setup().get();
		waitFor(() -> text(d, R.id.claim_amount_value_text).equals("5000.00"));
		// Picking item 1 in the scale popup lowers the transfer amount from 5000.00 to 4900.00.
		d.findViewById(R.id.scale_select_text).performClick();
		((AdapterView<?>) popup().findViewById(R.id.list_view_holder)).performItemClick(null, 1, 1);
		assertEquals("4900.00", text(d, R.id.claim_amount_value_text));
		d.findViewById(R.id.account_agreement_check).performClick();
		d.findViewById(R.id.claim_transfer_submit_button).performClick();
		// Checks run in order: end date, then trading password, then a wrong password (654321),
		// before 123456 is accepted.
		assertEquals("请选择转让截止日期", message(d));
		d.findViewById(R.id.end_date_text).performClick();
		// Taps the calendar popup's right arrow, then picks the calendar's last cell as the end
		// date.
		popup().findViewById(R.id.right_arrow_image).performClick();
		AdapterView<?> calendar = (AdapterView<?>) popup().findViewById(R.id.calendar_view);
		calendar.performItemClick(null, calendar.getAdapter().getCount() - 1, 0);
		d.findViewById(R.id.claim_transfer_submit_button).performClick();
		assertEquals("请输入交易密码", message(d));
		type(d, R.id.fund_pwd_input, "654321");
		d.findViewById(R.id.claim_transfer_submit_button).performClick();
		assertEquals("交易密码错误", message(d));
		type(d, R.id.fund_pwd_input, "123456");
		d.findViewById(R.id.claim_transfer_submit_button).performClick();
		assertEquals("转让成功!", message(d));
		// Delivers a result for the details intent back to the list screen before switching it to
		// the transferring tab.
		shadowOf(a).receiveResult(intent, 291, null);
		a.findViewById(R.id.claim_transfering_text).performClick();
		ListView transferring = filled(page(a, R.id.content_view_pager, 1), R.id.claim_list_view, 1);
		assertEquals("装修借款", text(row(transferring, 0), R.id.claim_item_title));
		relogin(a, "13600136000");
		// The claim listed at market position 2 is bought by customer 13600136000. Seller 1001's
		// balance rises from 10000 to 14802, and the claim for tender 5001's makeover then belongs
		// to 1003.
		FinancingClaimTransfersActivity buy = openBuy(2, "装修借款");
		buy.findViewById(R.id.agreeCheckBox).performClick();
		buy.findViewById(R.id.buyButton).performClick();
		assertEquals("购买成功!", message(buy));
		assertEquals("14802", available("1001"));
		assertEquals("1003", EsbServer.str(server.find("claims", "makeoverId", server.find("makeovers", "tenderId", "5001").get("id").getAsString()), "custId"));
	}

	@Test
	public void answersForClosedClaimScreensAreDropped() throws Exception {
		ActivityController<AssignmentOfDebtActivity> market = Robolectric.buildActivity(AssignmentOfDebtActivity.class);
		// TestSupport.collect receives each screen and the name of its callback field before the
		// requests go out. After waitForRequests the screen shows nothing: here the list has no
		// adapter and the amount text stays empty.
		TestSupport.collect(market.get(), "dataCallback");
		market.setup();
		TestSupport.waitForRequests();
		assertEquals(null, ((ListView) market.get().findViewById(R.id.listView)).getAdapter());

		// The details screen is addressed directly through tender 5001 and loan 3003, without
		// going through the market.
		Intent claim = new Intent().putExtra("Bid", "5001").putExtra("LOAD_ID", "3003");
		ActivityController<ClaimTransferDetailsActivity> details = Robolectric.buildActivity(ClaimTransferDetailsActivity.class, claim);
		TestSupport.collect(details.get(), "titleCallback");
		details.setup();
		TestSupport.waitForRequests();
		assertEquals("", text(details.get(), R.id.claim_amount_value_text));

		ClaimTransferDetailsActivity d = Robolectric.buildActivity(ClaimTransferDetailsActivity.class, claim).setup().get();
		waitFor(() -> text(d, R.id.claim_amount_value_text).equals("5000.00"));
		d.findViewById(R.id.account_agreement_check).performClick();
		d.findViewById(R.id.end_date_text).performClick();
		popup().findViewById(R.id.right_arrow_image).performClick();
		AdapterView<?> calendar = (AdapterView<?>) popup().findViewById(R.id.calendar_view);
		calendar.performItemClick(null, calendar.getAdapter().getCount() - 1, 0);
		type(d, R.id.fund_pwd_input, "123456");
		d.findViewById(R.id.claim_transfer_submit_button).performClick();
		TestSupport.collect(d, "submitCallback");
		TestSupport.waitForRequests();
		// The server still applies the transfer, marking tender 5001's makeover as in transfer,
		// even though the screen shows no answer.
		assertEquals("转让中", EsbServer.str(server.find("makeovers", "tenderId", "5001"), "tradeStatus"));

		FinancingClaimTransfersActivity buy = openBuy(0, "装修借款");
		buy.findViewById(R.id.agreeCheckBox).performClick();
		buy.findViewById(R.id.buyButton).performClick();
		TestSupport.collect(buy, "buyHandler");
		TestSupport.waitForRequests();
		// Likewise, the purchase is recorded with 1001 as buyer of makeover 6001.
		assertEquals("1001", EsbServer.str(server.find("makeovers", "id", "6001"), "buyerId"));
	}

	// B9
	@Test
	public void autoTenderRuleIsCreatedThenStartedAndStopped() {
		AutoTenderActivity a = open(AutoTenderActivity.class);
		// With no rule yet, the screen opens a dialog once the account info is loaded, and
		// confirming it starts AutoTenderChangeActivity.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && MyApplication.getInstance().getAccountInfo() != null);
		confirm();
		AutoTenderChangeActivity c = next(a, AutoTenderChangeActivity.class);
		type(c, R.id.auto_each_tender_money, "100");
		c.findViewById(R.id.submit_auto_bid).performClick();
		// Checks run in order: an amount below 200, no loan type chosen, then no loan term.
		assertEquals("每次投标金额不能低于200元", message(c));
		type(c, R.id.auto_each_tender_money, "250");
		// The increase control raises the typed 250, and the rule is stored with 300.
		c.findViewById(R.id.auto_tender_increase).performClick();
		c.findViewById(R.id.submit_auto_bid).performClick();
		assertEquals("请选择信用认证标或实地考察标", message(c));
		c.findViewById(R.id.auto_credit_bid_check).performClick();
		type(c, R.id.auto_interest_begin, "12");
		type(c, R.id.auto_interest_end, "18");
		c.findViewById(R.id.submit_auto_bid).performClick();
		assertEquals("请选择借款期限", message(c));
		// List positions pick the terms stored as 3 and 12 and the credit levels stored as B and
		// AA.
		pick(c, R.id.di_auto_deadline_begin, 1);
		pick(c, R.id.di_auto_deadline_end, 4);
		pick(c, R.id.di_credit_level_begin, 4);
		pick(c, R.id.di_credit_level_end, 6);
		type(c, R.id.auto_reserved_money, "1000");
		c.findViewById(R.id.submit_auto_bid).performClick();
		assertEquals("设置成功", message(c));
		JsonObject rule = server.find("autoTenders", "custId", "1001");
		assertEquals("300 信用认证标 3 12 B AA 有效", String.join(" ", EsbServer.str(rule, "tenderAmount"), EsbServer.str(rule, "loanType"),
				EsbServer.str(rule, "minLoanTerms"), EsbServer.str(rule, "maxLoanTerms"), EsbServer.str(rule, "minCreditLevel"),
				EsbServer.str(rule, "maxCreditLevel"), EsbServer.str(rule, "tradeStatus")));
		AutoTenderActivity shown = open(AutoTenderActivity.class);
		// Reopening the screen shows the stored 300.00 and an enabled status; toggling it disables
		// the rule, which the server marks as invalid.
		waitFor(() -> "300.00".equals(text(shown, R.id.every_tender_amount)));
		assertEquals("已开启", text(shown, R.id.status_text));
		shown.findViewById(R.id.startOrStop).performClick();
		assertEquals("自动投标已关闭", message(shown));
		assertEquals("已关闭", text(shown, R.id.status_text));
		assertEquals("无效", EsbServer.str(server.find("autoTenders", "custId", "1001"), "tradeStatus"));
	}

	private static void pick(Activity a, int id, int position) {
		// Opens the field's list popup and clicks the row at position, passing the position as the
		// row id as well.
		a.findViewById(id).performClick();
		((AdapterView<?>) popup().findViewById(R.id.list_view_holder)).performItemClick(null, position, position);
	}

	// B10
	@Test
	public void agreementPagesAndTheTwoTabInvestmentScreen() {
		WebView web = (WebView) open(LoanServiceAgreementActivity.class).findViewById(R.id.webView);
		// Both the investment agreement screen and the claim transfer protocol screen load the
		// same investMarkOverAgreement.html page.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/esb/loanAgreement"));
		web = (WebView) open(InvestMarkOverAgreementActivity.class).findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/esb/investMarkOverAgreement.html"));
		web = (WebView) open(ClaimTransferProtocolActivity.class).findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/esb/investMarkOverAgreement.html"));
		InvestmentActivity a = open(InvestmentActivity.class);
		// The investment screen's loan tab fills with 5 rows and its transfer tab with 2.
		filled(page(a, R.id.investment_pager, 0), R.id.invest_mange_list2, 5);
		a.findViewById(R.id.assignment_tab).performClick();
		filled(page(a, R.id.investment_pager, 1), R.id.invest_mange_list2, 2);
	}

	@Test
	public void twoTabLoanListPulledUpAfterAnEmptyStartShowsTheFirstPage() {
		JsonArray loans = server.table("loans").deepCopy();
		// The loans table is saved and then replaced with an empty array, so the first load finds
		// nothing and reports no more data. Restoring the table before the pull means the pull
		// must load page one.
		server.state().add("loans", new JsonArray());
		InvestmentActivity a = open(InvestmentActivity.class);
		assertEquals("没有更多数据了", message(a));
		server.state().add("loans", loans);
		View refresh = page(a, R.id.investment_pager, 0).findViewById(R.id.invest_mange_refresh_view);
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// Every event uses time t. The finger goes down at y 300 and moves and lifts at y 100,
			// an upward pull of 200 pixels at x 50.
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? 300 : 100, 0));
		}
		filled(page(a, R.id.investment_pager, 0), R.id.invest_mange_list2, 5);
	}
}
