/*
 * Covers the my-bank tab for a logged-in customer, its checks before recharge and withdraw, and
 * logout from More. Each test first shapes the server data. Then open logs in through TestSupport,
 * clears the starts left over from login, builds MainActivity, waits for the customer info and
 * clicks a tab. confirm reads the newest AlertDialog, checks its text, presses OK and returns the
 * screen that was started. A click that raises a dialog is therefore checked as null from click,
 * followed by confirm.
 */
package com.symelix.app.p2p.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.account.AccountActivity;
import com.symelix.app.p2p.activity.account.CertificationActivity;
import com.symelix.app.p2p.activity.account.MessagerieActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.account.WithdrawActivity;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.activity.traderecord.TradeRecordActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.gesture.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import esb.EsbServer;

/** S6 the my-bank tab logged in (balance, unread badge, the account-status dialog) and S7 logout from More. */
@RunWith(RobolectricTestRunner.class)
public class MyBankTest {

	private MainActivity activity;

	/** Logs 13800138000 in, opens the main screen and the given tab. */
	private void open(int tab) {
		TestSupport.login("13800138000", "abc12345");
		// Clearing these keeps any screen started during login from being read as a start made by
		// the main screen.
		shadowOf(MyApplication.getInstance()).clearNextStartedActivities();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tabs depend on customer info that arrives asynchronously, so the tab is clicked only
		// after it loads.
		TestSupport.waitFor(() -> MyApplication.getInstance().getCustInfoExistInfo() != null);
		activity.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String click(int id) {
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null means the click started no activity, for example because it raised a dialog
		// instead.
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The confirm dialog's message; answers it with OK and gives the screen it opened. */
	private String confirm(String message) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the button's handler and anything it posts run before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void myBankShowsBalanceUnreadCountAndOpensItsScreens() {
		TestSupport.server();
		open(R.id.tab_my_bank);
		// The badge appears once the unread count arrives, and waiting on it lets the text checks
		// see loaded data.
		TestSupport.waitFor(() -> activity.findViewById(R.id.txt_message_sum).getVisibility() == View.VISIBLE);
		// Amounts use thousands separators and two decimals. The phone is masked, keeping its
		// first three and last four digits.
		assertEquals("10,000.00", text(R.id.txt_total));
		assertEquals("0.00", text(R.id.txt_card));
		assertEquals("138****8000", text(R.id.txt_phone));
		assertEquals("1", text(R.id.txt_message_sum));
		assertEquals(RechargeActivity.class.getName(), click(R.id.layout_recharge));
		assertEquals(WithdrawActivity.class.getName(), click(R.id.layout_withdraw));
		assertEquals(MessagerieActivity.class.getName(), click(R.id.layout_station_letter));
		assertEquals(TradeRecordActivity.class.getName(), click(R.id.layout_trade_record));
		assertEquals(AccountActivity.class.getName(), click(R.id.layout_account));
		assertEquals(MyInvestmentActivity.class.getName(), click(R.id.layout_my_investment));
	}

	@Test
	public void missingSetUpStepsAskInOrderBeforeRecharge() {
		EsbServer server = TestSupport.server();
		// Both real name and withdrawal password are blanked, yet only the real-name prompt
		// appears, so that check comes first.
		server.customer("1001").addProperty("realName", "");
		server.customer("1001").addProperty("withdrawalPassword", "");
		open(R.id.tab_my_bank);
		assertNull(click(R.id.layout_recharge));
		assertEquals(CertificationActivity.class.getName(), confirm("您还没有实名!是否现在实名"));
	}

	@Test
	public void withdrawWithoutBankCardAsksToBindOne() {
		EsbServer server = TestSupport.server();
		// The loop walks a deep copy so that removing cards from the live table does not disturb
		// the iteration.
		for (JsonElement card : server.table("bankCards").deepCopy()) {
			server.table("bankCards").remove(card);
		}
		open(R.id.tab_my_bank);
		// Waiting for the loading dialog to close ensures the card data is fetched before withdraw
		// is tapped.
		TestSupport.waitFor(() -> !activity.loadingDialog.isShowing());
		assertNull(click(R.id.layout_withdraw));
		assertEquals(BankCardManageActivity.class.getName(), confirm("您未绑定银行卡!是否现在绑定"));
	}

	@Test
	public void logoutClearsTheUserAndTheGesture() {
		TestSupport.server();
		open(R.id.tab_more);
		// The gesture is saved after login so the test can show that logout erases it.
		MyApplication.getInstance().getGestureManager().save(Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1)));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_logout).getVisibility());
		assertNull(click(R.id.txt_logout));
		assertEquals(LoginActivity.class.getName(), confirm("确定是否退出登录?"));
		// Logout clears the customer info, the saved password and the gesture, reports success and
		// hides the logout entry again.
		assertFalse(MyApplication.getInstance().hasCustInfo());
		assertEquals("", CommonMethod.getStringValue(activity, "USER_PWD"));
		assertFalse(MyApplication.getInstance().getGestureManager().isGestureSet());
		assertEquals("退出成功", activity.messageDialog.getMessage().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.txt_logout).getVisibility());
	}
}
