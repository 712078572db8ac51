/*
 * Shows one debt transfer offer and lets the user buy all of it. onCreate reads the loan, tender,
 * transfer and creator ids and the transfer price from the intent before initViews runs. initViews
 * fills the header, starts the remaining-time countdown and requests the detail, which goes to
 * AccountInfoHandler. buy() checks the user, the entered amount, the agreement and ownership, then
 * posts to MAKEOVERCONTENDTENDER with BuyResultHandler. onDestroy stops the countdown.
 */
package com.symelix.app.p2p.activity.assignment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.bid.LoanServiceAgreementActivity;
import com.symelix.app.p2p.activity.investment.ManagementServiceProtocolActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.DayNumberCountdown;
import com.symelix.app.p2p.util.Util;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.financing_claim_transfers_layout)
public class FinancingClaimTransfersActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.titleView2)
	private TextView titleView2;  //标题

	@InjectView(R.id.sellerView)
	TextView transferAmountView;
	@InjectView(R.id.amountEdit)
	EditText amountEdit;
	@InjectView(R.id.agreementLink)
	private TextView agreementLink;
	@InjectView(R.id.agreeCheckBox)
	private CheckBox agreeCheckBox;
	@InjectView(R.id.buyButton)
	private Button buyButton;
	@InjectView(R.id.monthView)
	private TextView monthView;
	@InjectView(R.id.rateView)
	TextView principalView;
	/**
	 * The full price of the offer; buy() accepts only an amount numerically equal to it.
	 */
	BigDecimal transferAmount;
	@InjectView(R.id.remainingView)
	TextView remainingView;
	@InjectView(R.id.countdownView)
	private TextView countdownView;
	@InjectView(R.id.hourView)
	private TextView creditLevelView; //信用等级
	@InjectView(R.id.minuteView)
	private TextView bidTypeView; //实/信标识
	/**
	 * Set to zero in onCreate; buy() offers a recharge when the entered amount is larger than this
	 * value.
	 */
	BigDecimal availableAmount;
	@InjectView(R.id.manageProtocolLink)
	private TextView manageProtocolLink;
	/**
	 * Filled from intent extras in onCreate; loadDetail and the purchase request send them as
	 * given.
	 */
	private String loanApplyId = "";
	private String tenderId = "";
	private String makeOverId = "";
	private String createUserId = "";
	private DayNumberCountdown countdown;
	
	private Handler detailHandler = new AccountInfoHandler(this);
	private BuyResultHandler buyHandler = new BuyResultHandler(this); //购买结果

	/**
	 * The ids must already be read from the intent, which is why initViews, and so this call,
	 * comes after that reading in onCreate.
	 */
	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("makeOverId", makeOverId);
		params.put("loanApplyId", loanApplyId);
		params.put("tenderId", tenderId);
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		sendRequest(ApiEndpoint.FINDMAKEOVERDETAILINFO.getUrl(), params, null, "FIND_ONE_LOADN",
				detailHandler,true,"正在加载...");
	}

	private void buy() {
		final ConfirmDialog confirm = new ConfirmDialog(this);
		confirm.setPositiveText(getString(R.string.dialog_confirm_text));
		confirm.setNegativeText(getString(R.string.dialog_cancel_text));
		//用户 确认信息
		Intent intent = Util.checkUserActivity(this, confirm);
		if (intent != null) {
			confirm.setOnPositiveListener(new TransferConfirmClickListener(this, intent));
			confirm.build().show();
		} else {
			String amount = amountEdit.getText().toString().trim();
			// A lone "." is rejected here because new BigDecimal(".") would throw.
			if (amount.equals("") || amount.equals(".")) {
				messageDialog.showMessage("请输入金额");
			}
			else {
				BigDecimal enterAmount = new BigDecimal(amount);
				// For example, an available 100 and an entry of 150 show the recharge prompt
				// instead of buying.
				if (availableAmount.compareTo(enterAmount) < 0) {
					final ConfirmDialog confirm1 = new ConfirmDialog(this);
					confirm1.setTitle("");
					confirm1.setPositiveText(getString(R.string.dialog_confirm_text));
					confirm1.setNegativeText(getString(R.string.dialog_cancel_text));
					confirm1.setOnPositiveListener(new RechargeClickListener(this));
					confirm1.setMessage("购买金额必须小于可用金额,是否要充值?");
					confirm1.build().show();
					
				} else if (transferAmount.compareTo(enterAmount) != 0) {
					messageDialog.showMessage("必须一次性购买");
				}
				else if (!agreeCheckBox.isChecked()) {
					messageDialog.showMessage("必须同意协议才能购买");
				}else if(createUserId.equals(MyApplication.getInstance().getCustInfo().getId()))
				{
					messageDialog.showMessage("您已拥有此债权！");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("makeoverId", makeOverId);
					// The trimmed text is sent as typed, not the parsed BigDecimal.
					params.put("tenderAmount", amount);
					params.put("loanApplyId", loanApplyId);
					params.put("tenderId", tenderId);
					params.put("custId", MyApplication.getInstance()
							.getCustInfo().getId()); // 登录用户Id
					sendRequest(ApiEndpoint.MAKEOVERCONTENDTENDER.getUrl(), params,
							null, "MAKEOVERCONTENDTENDER", buyHandler, true,
							"正在购买中....");
				}
			}
		}
	}

	private void openAgreement() {
		this.setResult(1092);
		startActivity(new Intent(FinancingClaimTransfersActivity.this,
				LoanServiceAgreementActivity.class));
	}

	@Override
	protected void initViews() {
		super.initViews();
		buyButton.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
		manageProtocolLink.setOnClickListener(this);
		// The button starts gray; the agree checkbox switches its color and clickability, and
		// buy() checks the box again.
		buyButton.setBackgroundResource(R.drawable.gray_button);
		rightView.setText(getString(R.string.user_profile_detail));

		titleView2.setText(getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.title"));
		monthView.setText(getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.claimMounth"));
		
		String remaining = getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.remaining");   //剩余时间
		// remaining must be a numeric string; a missing or non-numeric extra makes Long.valueOf
		// throw. The four values returned feed the countdown below.
		long[] times = DateUtilSL.getTimeDayMin(DateUtilSL.getDateByLong(Long.valueOf(remaining)));

		bidTypeView.setText(getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.SHI"));
		creditLevelView.setText(getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.HR"));

		countdown = new DayNumberCountdown(this, times[0], times[1], times[2],
				times[3], countdownView);

		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下画线
		manageProtocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下画线
		// The countdown runs until onDestroy stops it.
		countdown.startTime();  //开启计时
	
		amountEdit.setHint("必须一次购买");

		// Requested last, after the views and countdown are set up.
		loadDetail();
	}

	public void openRecharge() {
		this.startActivity(new Intent(this, RechargeActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buyButton:
			buy();
			break;
		case R.id.agreementLink:
			openAgreement();
			break;
		case R.id.agreeCheckBox:
			if (agreeCheckBox.isChecked()) {
				buyButton.setClickable(true);
				buyButton.setBackgroundResource(R.drawable.red_button); //红色按钮
			} else {
				buyButton.setClickable(false);
				buyButton.setBackgroundResource(R.drawable.gray_button);  //灰色按钮
			}
			break;

		case R.id.manageProtocolLink:
			startActivity(new Intent(FinancingClaimTransfersActivity.this,
					ManagementServiceProtocolActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read before initViews, because loadDetail inside it sends these ids.
		loanApplyId = getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id");
		tenderId = getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id");
		makeOverId = getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id");
		createUserId = getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.CREATE_USER_ID");
		availableAmount = new BigDecimal(0);
		// A missing or non-numeric transferAmount extra makes this constructor throw before the
		// screen is built.
		transferAmount = new BigDecimal(getIntent().getStringExtra(
				"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.transferAmount"));
		buyButton.setText("马上购买"); //购买按钮
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The countdown may be null if onCreate failed before initViews created it.
		if (countdown != null) {
			countdown.stopTime();// 停止计时
		}
		super.onDestroy();
	}

}
