/*
 * Drives the account screens through Robolectric while logged in as customer 1001 on the server
 * reset before each test. The helpers build activities, open the screen an activity last started,
 * fill fields, pick rows from pop-up lists, press dialog buttons, and pull lists to load more.
 * Every wait for network answers goes through TestSupport.waitFor, which idles the main looper
 * until a condition holds. Each test checks both what the screens show and what the server's
 * tables hold afterwards.
 */
package com.symelix.app.p2p.account;

import static com.symelix.app.p2p.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.account.AccountActivity;
import com.symelix.app.p2p.activity.account.CertificationActivity;
import com.symelix.app.p2p.activity.account.ClipActivity;
import com.symelix.app.p2p.activity.account.EscrowAccountActivity;
import com.symelix.app.p2p.activity.account.MessagerieActivity;
import com.symelix.app.p2p.activity.account.MessagerieDetailActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.account.ResetGestureActivity;
import com.symelix.app.p2p.activity.account.WithdrawActivity;
import com.symelix.app.p2p.activity.account.bank.AddBankActivity;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.activity.account.bank.UpdateBankActivity;
import com.symelix.app.p2p.activity.login.BindMobileActivity;
import com.symelix.app.p2p.activity.login.ResetPassordActivity;
import com.symelix.app.p2p.activity.login.UpdateEamilActivity;
import com.symelix.app.p2p.activity.login.WithdrawPwdActivity;
import com.symelix.app.p2p.activity.traderecord.TradeRecordActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.Messages;
import com.symelix.app.p2p.view.PullToRefreshView;
import com.symelix.app.p2p.view.RoundedBitmapDrawable;
import com.symelix.app.p2p.view.gesture.CreateGesturePasswordActivity;
import com.symelix.app.p2p.view.gesture.LockPatternView.Cell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

import esb.EsbServer;

/** Jobs A1-A12: the account screens against the stand-in server, logged in as customer 1001. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	EsbServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	/** Logs in as 1001, the named set-up steps of the customer undone first. */
	void login(String... undone) {
		for (String field : undone) {
			// Writing an empty string over the field in the server's customer record makes the app
			// see that set-up step as not done once it logs in.
			server.customer("1001").addProperty(field, "");
		}
		TestSupport.login("13800138000", "abc12345");
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so views and listeners are
		// ready when it returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen the activity started last, checked and opened. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Taking the next started intent removes it from the queue, so a later call sees the
		// following one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	static String text(View v, int id) {
		// Fails with a ClassCastException if the id is not a TextView.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String message(BaseActivity a) {
		// Reads the screen's own message dialog, so it returns its last message even after the
		// dialog has closed.
		return String.valueOf(a.messageDialog.getMessage());
	}

	/** The list once it holds the given number of rows. */
	static ListView list(View root, int id, int rows) {
		ListView list = root.findViewById(id);
		// Waits for an exact count, so passing 0 waits until the list has been emptied, as the
		// card test does after deleting a card.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	static View row(ListView list, int position) {
		// A null convert view makes the adapter build a fresh row bound to the current data.
		return list.getAdapter().getView(position, null, list);
	}

	/** The content of the pop-up window the screen opened last. */
	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Picks a row of the pop-up list the screen opened last. */
	static void pick(int position) {
		ListView list = popup().findViewById(R.id.lv_popwindow_list);
		// Clicks with no item view and uses the position as the id, which is enough for listeners
		// that read only the position.
		list.performItemClick(null, position, position);
	}

	/** Confirms the dialog shown last, whose title is given. */
	static void confirm(String title) {
		press(title, AlertDialog.BUTTON_POSITIVE);
	}

	/** Presses a button of the dialog shown last, whose title is given. */
	static void press(String title, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title is checked first, so a different dialog on top fails the test instead of being
		// pressed.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Idling lets work the button handler posted run before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the list of a pull-to-refresh view down (dy > 0) or up (dy < 0). */
	static void pull(PullToRefreshView view, float dy) {
		long t = System.currentTimeMillis();
		// Action codes 0, 2 and 1 are DOWN, MOVE and UP; with dy of -100 the finger moves from y
		// 200 to y 100, which pulls up to load the next page.
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 100, 200, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 2, 100, 200 + dy, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 1, 100, 200 + dy, 0));
	}

	String field(String section, String id, String field) {
		// Finds the row of the section whose id matches and returns one field as a string.
		return EsbServer.str(server.find(section, "id", id), field);
	}

	/** The stand-in's records of one trade type. */
	int records(String tradeType) {
		int n = 0;
		for (com.google.gson.JsonElement e : server.table("records")) {
			// Adds one for each record whose tradeType equals the given type, so 0 means none.
			n += tradeType.equals(EsbServer.str(e.getAsJsonObject(), "tradeType")) ? 1 : 0;
		}
		return n;
	}

	/** The page of a trade-record tab (0 payment details, 1 recharge, 2 withdraw). */
	static View tab(TradeRecordActivity t, int index) {
		// Takes the pager's child at that index, so the index maps to a tab only while the pager
		// holds its pages as children in that order.
		return ((android.view.ViewGroup) t.findViewById(R.id.view_pager)).getChildAt(index);
	}

	BigDecimal balance() {
		// Reads the customer's available balance straight from the server's accounts table.
		return server.find("accounts", "custId", "1001").get("accountAvailable").getAsBigDecimal();
	}

	@Test
	public void a1AccountRowsFromCustomerStatusEachOpeningItsScreen() {
		login();
		AccountActivity a = open(AccountActivity.class, new Intent());
		// The email row filling in shows the customer status has loaded; the rows below are
		// checked against it.
		waitFor(() -> "wangfang@example.com".equals(text(a, R.id.personal_account_9_text_text)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.personal_account_3_text_text).getVisibility());
		assertEquals("王芳", text(a, R.id.real_name_text));
		assertEquals("138****8000", text(a, R.id.personal_account_7_text_text_1));
		assertEquals("修改交易密码", text(a, R.id.withdraw_pwd_text));
		// The rows and screens arrays are paired by index: clicking rows[i] must start screens[i].
		int[] rows = { R.id.personal_account_mobile, R.id.personal_account_9, R.id.personal_account_11, R.id.personal_account_13,
				R.id.personal_account_15, R.id.personal_account_17 };
		Class<?>[] screens = { BindMobileActivity.class, UpdateEamilActivity.class, ResetPassordActivity.class, WithdrawPwdActivity.class,
				ResetGestureActivity.class, BankCardManageActivity.class };
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		a.findViewById(R.id.personal_account_5).performClick();
		assertEquals("您已经实名认证", message(a));
		View push = a.findViewById(R.id.push_button);
		push.performClick();
		// One click on the push button turns its background to the left-unselected drawable.
		assertEquals(R.drawable.button_radio_group_left_unselected, shadowOf(push.getBackground()).getCreatedFromResId());
	}

	@Test
	public void a2HeadImageTakenClippedUploadedAndShownRound() throws Exception {
		login();
		// External storage is reported mounted so the photo pop-up can offer the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AccountActivity a = open(AccountActivity.class, new Intent());
		ImageView avatar = a.findViewById(R.id.personal_avatar_image_view);
		Drawable before = avatar.getDrawable();
		a.findViewById(R.id.personal_account_1).performClick();
		popup().findViewById(R.id.take_photo_button).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// A real 300 by 200 PNG is written where the camera would have saved, so the app can read
		// and clip an actual image.
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent clipIntent = shadowOf(a).getNextStartedActivityForResult().intent;
		ClipActivity clip = open(ClipActivity.class, clipIntent);
		clip.findViewById(R.id.clip_cancel_btn).performClick();
		waitFor(clip::isFinishing);
		// Robolectric does not pass results between activities built separately, so the clip
		// screen's result intent is handed back by hand.
		shadowOf(a).receiveResult(clipIntent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
		waitFor(() -> avatar.getDrawable() != before);
		assertTrue(avatar.getDrawable() instanceof RoundedBitmapDrawable);
		String url = EsbServer.str(server.customer("1001"), "photoUrl");
		// The uploaded photo URL is saved on the server and in the app's customer info, and both
		// must match.
		assertTrue(url.startsWith(server.baseUrl() + "mobileFile/file/"));
		assertEquals(url, MyApplication.getInstance().getCustInfo().getHeadImage());
	}

	@Test
	public void a3RealNameCertification() {
		login("realName", "idCard");
		AccountActivity a = open(AccountActivity.class, new Intent());
		// With the name and id card blanked, the status row becomes visible only once status has
		// loaded, so the click below uses fresh state.
		waitFor(() -> a.findViewById(R.id.personal_account_3_text_text).getVisibility() == View.VISIBLE);
		a.findViewById(R.id.personal_account_5).performClick();
		CertificationActivity c = next(a, CertificationActivity.class);
		type(c, R.id.real_name_edit_text, "王芳");
		type(c, R.id.id_card_edit_text, "11010519491231002X");
		c.findViewById(R.id.submit_button).performClick();
		assertEquals("实名认证成功", TestSupport.alertMessage());
		assertEquals("王芳", EsbServer.str(server.customer("1001"), "realName"));
		assertEquals("2", EsbServer.str(server.customer("1001"), "realNameAuthCount"));
		assertEquals("0", MyApplication.getInstance().getCustInfoExistInfo().getCustName());
	}

	@Test
	public void a4EscrowAccountOpenedAfterTheAgreement() {
		login("escrowAccount");
		AccountActivity a = open(AccountActivity.class, new Intent());
		waitFor(() -> MyApplication.getInstance().getCustInfoExistInfo() != null);
		a.findViewById(R.id.personal_account_3).performClick();
		EscrowAccountActivity e = next(a, EscrowAccountActivity.class);
		assertEquals(server.baseUrl() + "threeOpenAccountAgreement.html", shadowOf((WebView) e.findViewById(R.id.web_view)).getLastLoadedUrl());
		// The agreement box is ticked before opening; the agreement page is loaded from the
		// server's base URL.
		e.findViewById(R.id.i_have_read_and_agree).performClick();
		e.findViewById(R.id.open_account_button).performClick();
		assertEquals("成功托管开户", TestSupport.alertMessage());
		assertEquals("SL0000001001", EsbServer.str(server.customer("1001"), "escrowAccount"));
	}

	@Test
	public void a5RechargeRaisesBalanceAndRecords() {
		login();
		RechargeActivity r = open(RechargeActivity.class, new Intent());
		r.findViewById(R.id.recharge_bank).performClick();
		// Position 2 is the third row of the bank pop-up.
		pick(2);
		assertEquals("工商银行", text(r, R.id.recharge_bank));
		type(r, R.id.recharge_amount, "100");
		r.findViewById(R.id.recharge_submit).performClick();
		WebView web = r.findViewById(R.id.recharge_web);
		waitFor(() -> web.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("充值成功：100.00元，可用余额10100.00元"));
		// The seed balance of 10000.00 plus the 100 recharged gives 10100.00.
		assertEquals(new BigDecimal("10100.00"), balance());
		TradeRecordActivity t = open(TradeRecordActivity.class, new Intent());
		t.findViewById(R.id.recharge_tab).performClick();
		// The recharge tab then holds the seed record and the new one, with the new 100.00 record
		// in row 0.
		assertEquals("100.00元", text(row(list(tab(t, 1), R.id.pull_refresh_list, 2), 0), R.id.withdraw_record_amount));
	}

	@Test
	public void a6WithdrawLowersBalance() {
		login();
		WithdrawActivity w = open(WithdrawActivity.class, new Intent());
		waitFor(() -> text(w, R.id.withdraw_available).equals("10000.00元"));
		assertEquals("工商银行(6222****3445)", text(w, R.id.withdraw_bank));
		w.findViewById(R.id.withdraw_amount).requestFocus();
		type(w, R.id.withdraw_amount, "100");
		w.findViewById(R.id.withdraw_password).requestFocus();
		// The deducted total is read after focus leaves the amount field; for 100 typed it shows
		// 102.00.
		assertEquals("102.00元", text(w, R.id.withdraw_deduct));
		type(w, R.id.withdraw_password, "123456");
		w.findViewById(R.id.withdraw_submit).performClick();
		waitFor(w::isFinishing);
		assertEquals("提现请求提交成功", message(w));
		// 10000.00 less the 102.00 deducted leaves 9898.00, and exactly one withdraw record is
		// added.
		assertEquals(new BigDecimal("9898.00"), balance());
		assertEquals(1, records("提现"));
	}
	@Test
	public void a7CardsListedDefaultCancelledAndDeleted() {
		login();
		BankCardManageActivity m = open(BankCardManageActivity.class, new Intent());
		View card = row(list(m.getWindow().getDecorView(), R.id.lv_banklist_banks, 1), 0);
		assertEquals("6222****3445", text(card, R.id.bank_card_number));
		card.findViewById(R.id.bank_card_action).performClick();
		// Both dialogs are first answered with the negative button, which must leave the card
		// default and present.
		press("取消默认银行卡", AlertDialog.BUTTON_NEGATIVE);
		card.findViewById(R.id.bank_card_status).performClick();
		press("删除银行卡", AlertDialog.BUTTON_NEGATIVE);
		// The alert is still the latest dialog, so declining opened nothing else.
		assertSame(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());
		assertEquals("1", field("bankCards", "5001", "isDefault"));
		assertEquals(1, server.table("bankCards").size());
		card.findViewById(R.id.bank_card_action).performClick();
		confirm("取消默认银行卡");
		waitFor(() -> "0".equals(field("bankCards", "5001", "isDefault")));
		ListView list = m.findViewById(R.id.lv_banklist_banks);
		waitFor(() -> "设为默认".equals(text(row(list, 0), R.id.bank_card_action)));
		// Rebinding the old row view as convert view must also refresh its button text, as the
		// list recycles views.
		assertEquals("设为默认", text(list.getAdapter().getView(0, card, list), R.id.bank_card_action));
		card = row(list, 0);
		card.findViewById(R.id.bank_card_status).performClick();
		confirm("删除银行卡");
		// After the delete is confirmed the list empties and the server's card table is empty too.
		list(m.getWindow().getDecorView(), R.id.lv_banklist_banks, 0);
		assertEquals(0, server.table("bankCards").size());
	}

	@Test
	public void a8CardAddedWithProvinceCityAndBankPickers() {
		login();
		BankCardManageActivity m = open(BankCardManageActivity.class, new Intent());
		list(m.getWindow().getDecorView(), R.id.lv_banklist_banks, 1);
		m.findViewById(R.id.btn_banklist_addBank).performClick();
		AddBankActivity b = next(m, AddBankActivity.class);
		b.findViewById(R.id.et_bankdetail_bank).performClick();
		// Picking a province fills the city with a default, checked just below.
		pick(1);
		b.findViewById(R.id.et_bankdetail_bankProvince).performClick();
		pick(1);
		assertEquals("上海市", text(b, R.id.et_bankdetail_bankCity));
		type(b, R.id.et_bankdetail_branch, "上海分行");
		type(b, R.id.et_bankdetail_bankCardNo, "6225880011223344");
		type(b, R.id.et_bankdetail_bankCardNoConfirm, "6225880011223344");
		b.findViewById(R.id.btn_bankdetail_sendAuthimage).performClick();
		waitFor(() -> server.find("smsCodes", "mobile", "13800138000") != null);
		// The SMS code is read from the server's smsCodes table rather than typed by hand.
		type(b, R.id.et_bankdetail_authimage, EsbServer.str(server.find("smsCodes", "mobile", "13800138000"), "code"));
		b.findViewById(R.id.btn_bankdetail_submit).performClick();
		waitFor(b::isFinishing);
		assertEquals("银行卡添加成功", message(b));
		com.google.gson.JsonObject added = server.find("bankCards", "cardNo", "6225880011223344");
		// Stored fields are joined with commas; the added card is saved with isDefault 0, and the
		// app's card list holds it first.
		assertEquals("80002,310000,310100,0", EsbServer.str(added, "bankName") + "," + EsbServer.str(added, "openAccountArea") + "," + EsbServer.str(added, "isDefault"));
		assertEquals("6225880011223344", MyApplication.getInstance().getCustInfo().getBankCardList().get(0).getCardNo());
		m = open(BankCardManageActivity.class, new Intent());
		list(m.getWindow().getDecorView(), R.id.lv_banklist_banks, 2);
	}

	@Test
	public void a8CardNumberKeptWhenItsSpaceIsDeleted() {
		login();
		AddBankActivity b = open(AddBankActivity.class, new Intent());
		EditText cardNo = b.findViewById(R.id.et_bankdetail_bankCardNo);
		for (String key : new String[] { "6", "2", "2", "5", "8" }) {
			// Each key replaces the current selection, as typing does, so the field's formatter
			// sees one character at a time.
			cardNo.getText().replace(cardNo.getSelectionStart(), cardNo.getSelectionEnd(), key);
		}
		// After four digits the formatter inserts a space, so five digits show as "6225 8".
		assertEquals("6225 8", cardNo.getText().toString());
		cardNo.setSelection(5);
		// With the cursor after the space, deleting index 4 removes the space alone; typing 9 must
		// still keep every digit, giving 622598 once spaces are stripped.
		cardNo.getText().delete(4, 5);
		cardNo.getText().replace(cardNo.getSelectionStart(), cardNo.getSelectionEnd(), "9");
		assertEquals("622598", cardNo.getText().toString().replace(" ", ""));
	}

	/** Logs in and opens the first card of the card list for update. */
	private UpdateBankActivity updateFirstCard() {
		login();
		BankCardManageActivity m = open(BankCardManageActivity.class, new Intent());
		// Clicking the bank name of the first card row opens the update screen.
		row(list(m.getWindow().getDecorView(), R.id.lv_banklist_banks, 1), 0).findViewById(R.id.bank_card_bank).performClick();
		UpdateBankActivity u = next(m, UpdateBankActivity.class);
		return u;
	}

	@Test
	public void a9CardUpdatedKeepingItsArea() {
		UpdateBankActivity u = updateFirstCard();
		assertEquals("工商银行 广东省 深圳市", text(u, R.id.bankdetail_name) + " " + text(u, R.id.et_bankdetail_bankProvince) + " " + text(u, R.id.et_bankdetail_bankCity));
		type(u, R.id.et_bankdetail_branch, "深圳南山支行");
		u.findViewById(R.id.btn_bankdetail_sendAuthimage).performClick();
		waitFor(() -> server.find("smsCodes", "mobile", "13800138000") != null);
		// A wrong code must produce the SMS error message and change neither the server nor the
		// app's card list.
		type(u, R.id.et_bankdetail_authimage, "000000");
		u.findViewById(R.id.btn_bankdetail_submit).performClick();
		waitFor(() -> "手机验证码错误".equals(message(u)));
		assertEquals(0, MyApplication.getInstance().getCustInfo().getBankCardList().size());
		type(u, R.id.et_bankdetail_authimage, EsbServer.str(server.find("smsCodes", "mobile", "13800138000"), "code"));
		u.findViewById(R.id.btn_bankdetail_submit).performClick();
		waitFor(u::isFinishing);
		assertEquals("银行卡修改成功", message(u));
		// The branch name changes while the stored area stays what it was.
		assertEquals("深圳南山支行 440000,440300", field("bankCards", "5001", "subBranchName") + " " + field("bankCards", "5001", "openAccountArea"));
		assertEquals("深圳南山支行", MyApplication.getInstance().getCustInfo().getBankCardList().get(0).getSubBranchName());
	}

	@Test
	public void a9CardOfAnAreaMissingFromTheListsOpensForUpdate() {
		// The card's area is set to codes the app's province and city lists lack, so both fields
		// show empty while the bank name remains.
		server.find("bankCards", "id", "5001").addProperty("openAccountArea", "320000,320100");
		UpdateBankActivity u = updateFirstCard();
		assertEquals("工商银行  ", text(u, R.id.bankdetail_name) + " " + text(u, R.id.et_bankdetail_bankProvince) + " " + text(u, R.id.et_bankdetail_bankCity));
		u.findViewById(R.id.et_bankdetail_bankProvince).performClick();
		pick(1);
		// Picking a province still fills the city even though the card started with no matching
		// area.
		assertEquals("上海市", text(u, R.id.et_bankdetail_bankCity));
	}

	@Test
	public void a9AnswerForAClosedCardUpdateIsDropped() throws Exception {
		UpdateBankActivity u = updateFirstCard();
		type(u, R.id.et_bankdetail_branch, "深圳南山支行");
		u.findViewById(R.id.btn_bankdetail_sendAuthimage).performClick();
		waitFor(() -> server.find("smsCodes", "mobile", "13800138000") != null);
		type(u, R.id.et_bankdetail_authimage, EsbServer.str(server.find("smsCodes", "mobile", "13800138000"), "code"));
		u.findViewById(R.id.btn_bankdetail_submit).performClick();
		// Clearing the handler's activity reference mimics the screen being collected before the
		// answer arrives; the test passes if the answer is dropped without failing and the server
		// still saved the update.
		TestSupport.collect(u, "resultHandler");
		TestSupport.waitForRequests();
		assertEquals("深圳南山支行", field("bankCards", "5001", "subBranchName"));
	}

	@Test
	public void a10MessagesPagedAndMarkedRead() {
		login();
		MessagerieActivity m = open(MessagerieActivity.class, new Intent());
		View first = row(list(m.getWindow().getDecorView(), R.id.message_list_view, 2), 0);
		assertEquals("新理财计划发布 示例平台", text(first, R.id.tv_title) + " " + text(first, R.id.tv_sender));
		// Pulling up asks for the next page, and with two messages only the no-more-data message
		// must appear.
		pull((PullToRefreshView) m.findViewById(R.id.refresh_pull_to_refresh), -100);
		waitFor(() -> "没有更多数据了".equals(message(m)));
		first.findViewById(R.id.mgs_container).performClick();
		// the row marks its message read after starting the detail; on a device the extra was parcelled before that
		Intent intent = shadowOf(m).peekNextStartedActivity();
		Messages shown = (Messages) intent.getSerializableExtra("com.symelix.app.p2p.activity.account.TAGE_INFO");
		shown.setIsRead(field("messages", shown.getId(), "isRead"));
		MessagerieDetailActivity d = next(m, MessagerieDetailActivity.class);
		assertEquals("新一期理财计划已发布，欢迎加入。", text(d, R.id.content_text_view).trim());
		// Opening the detail marks message 6002 read on the server.
		waitFor(() -> "已读".equals(field("messages", "6002", "isRead")));
		d.findViewById(R.id.back_view).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void a11TradeRecordTabsWithPaging() {
		login();
		TradeRecordActivity t = open(TradeRecordActivity.class, new Intent());
		// The payment tab starts with one row, the seed recharge of 10,000.00.
		View payment = row(list(tab(t, 0), R.id.pull_refresh_list, 1), 0);
		assertEquals("充值 +10,000.00元", text(payment, R.id.payment_details_operation) + " " + text(payment, R.id.payment_details_amount));
		pull((PullToRefreshView) tab(t, 0).findViewById(R.id.refresh_root), -100);
		waitFor(() -> "没有更多数据了".equals(message(t)));
		t.findViewById(R.id.recharge_tab).performClick();
		assertEquals("充值成功", text(row(list(tab(t, 1), R.id.pull_refresh_list, 1), 0), R.id.withdraw_record_status));
		// The dialog is dismissed so the withdraw tab's wait sees a dialog that tab showed, not
		// the one left open.
		t.messageDialog.dismiss();
		t.findViewById(R.id.withdraw_tab).performClick();
		waitFor(() -> t.messageDialog.isShowing() && "没有更多数据了".equals(message(t)));
	}

	@Test
	public void a12GestureResetAfterTheLoginPassword() {
		login();
		// A gesture is saved directly so the reset screen has one to replace.
		MyApplication.getInstance().getGestureManager().save(java.util.Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1)));
		ResetGestureActivity r = open(ResetGestureActivity.class, new Intent());
		// Starts queued while the screen opened are dropped, so the next start read is the one
		// that follows the submit.
		shadowOf(r).clearNextStartedActivities();
		type(r, R.id.reset_gesture_password, "abc12345");
		r.findViewById(R.id.reset_gesture_submit).performClick();
		waitFor(() -> shadowOf(r).peekNextStartedActivityForResult() != null);
		Intent create = shadowOf(r).getNextStartedActivityForResult().intent;
		assertEquals(CreateGesturePasswordActivity.class.getName(), create.getComponent().getClassName());
		// The correct login password clears the old gesture before the create-gesture screen is
		// started for a result.
		assertFalse(MyApplication.getInstance().getGestureManager().isGestureSet());
		shadowOf(r).receiveResult(create, Activity.RESULT_OK, null);
		// An OK result from the create-gesture screen closes the reset screen.
		waitFor(r::isFinishing);
	}
}
