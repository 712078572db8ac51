/*
 * Detail screen for one claim being transferred. initViews reads the loan-apply, tender and
 * makeover ids from the intent, and each onResume requests the makeover detail, which
 * TransferDetailHandler renders. For other loan types that handler then calls loadLoanDetail,
 * whose reply CompanyInfoHandler renders. The handlers write straight into the package-visible
 * views and string fields, which the transfer button forwards as extras to
 * FinancingClaimTransfersActivity, or it opens login when no customer info is held. The countdown
 * the handler starts is stopped in onDestroy.
 */
package com.symelix.app.p2p.activity.assignment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.DayNumberCountdown;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 转让中 转让也，详情
 * 
 */
@ContentView(R.layout.activity_financing_claim_transfers_detail)
public class FinancingClaimTransfersDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * These start empty, but initViews replaces them with intent extras, which are null when an
	 * extra is absent; all three go into the detail request.
	 */
	private String loanApplyId = "";
	private String tenderId = "";
	private String makeoverId = "";
	/**
	 * These are filled by TransferDetailHandler from the detail reply and forwarded by onClick;
	 * they stay empty until the first reply has been parsed.
	 */
	String claimTitle = "";
	String hrGrade = "";
	String shiGrade = "";
	String claimMonth = "";
	/**
	 * Receives the latestTradeDate string from the reply and is sent under the "remaining" extra.
	 */
	String remainingValue = "";
	/**
	 * Receives the top-level transferAmount from the detail reply.
	 */
	String transferAmountValue = "";
	String createUserId = "";
	/**
	 * TransferDetailHandler writes unrelated fields into many of these views, for example customer
	 * education into claimAmountView, so follow the handler rather than the view names.
	 */
	@InjectView(R.id.claimAmountView)
	TextView claimAmountView;
	@InjectView(R.id.remainingAmountView)
	TextView remainingAmountView;
	@InjectView(R.id.transferAmountView)
	TextView transferAmountView;
	@InjectView(R.id.enterpriseNameView)
	TextView enterpriseNameView;
	@InjectView(R.id.registerTypeView)
	TextView registerTypeView;
	@InjectView(R.id.enterpriseTypeView)
	TextView enterpriseTypeView;
	@InjectView(R.id.registerLocationView)
	TextView registerLocationView;
	@InjectView(R.id.registerDateView)
	TextView registerDateView;
	@InjectView(R.id.businessLocationView)
	TextView businessLocationView;

	@InjectView(R.id.makeoverStatusView)
	TextView makeoverStatusView;
	@InjectView(R.id.makeoverDateView)
	TextView makeoverDateView;
	@InjectView(R.id.makeoverAmountView)
	TextView makeoverAmountView;
	@InjectView(R.id.claimHistoryList)
	ListView claimHistoryList;
	@InjectView(R.id.transferRecordList)
	ListView transferRecordList;
	@InjectView(R.id.holderList)
	ListView holderList;
	@InjectView(R.id.tenderAmountView)
	TextView tenderAmountView;
	@InjectView(R.id.expectedProfitView)
	TextView expectedProfitView;

// 企业
	@InjectView(R.id.workUnitLabel)
	TextView workUnitLabel;
	@InjectView(R.id.registerTypeLabel)
	TextView registerTypeLabel;
	@InjectView(R.id.enterpriseTypeLabel)
	TextView enterpriseTypeLabel;
	@InjectView(R.id.registerAddressLabel)
	TextView registerAddressLabel;
	@InjectView(R.id.registerDateLabel)
	TextView registerDateLabel;
	@InjectView(R.id.businessAddressLabel)
	TextView businessAddressLabel;

	@InjectView(R.id.legalPersonLabel)
	TextView legalPersonLabel;
	@InjectView(R.id.positionLevelLabel)
	TextView positionLevelLabel;

	@InjectView(R.id.employeeCountView)
	TextView employeeCountView;
	@InjectView(R.id.employeeCountLabel)
	TextView employeeCountLabel;

	@InjectView(R.id.ownerScaleView)
	TextView ownerScaleView;
	@InjectView(R.id.ownerScaleLabel)
	TextView ownerScaleLabel;

	@InjectView(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Created, and replaced on each detail reply, by TransferDetailHandler; it stays null when the
	 * trade status needs no countdown.
	 */
	DayNumberCountdown countdown;
	/**
	 * This uses the same view id as transferButton, so both fields refer to one button; hiding
	 * submitButton hides the transfer button.
	 */
	@InjectView(R.id.transferButton)
	Button submitButton;
	@InjectView(R.id.dueAmountView)
	TextView dueAmountView;
	@InjectView(R.id.makePrincipalView)
	TextView makePrincipalView;
	@InjectView(R.id.pendingLabel)
	TextView pendingLabel;
	@InjectView(R.id.holdingLabel)
	TextView holdingLabel;
	@InjectView(R.id.holdingValue)
	TextView holdingValue;
	@InjectView(R.id.accountAvailableValue)
	TextView accountAvailableValue;
	@InjectView(R.id.termLabelView)
	TextView termLabelView;
	@InjectView(R.id.transferButton)
	Button transferButton;
	@InjectView(R.id.accountBalanceView)
	TextView accountBalanceView;
	@InjectView(R.id.balanceLabel)
	TextView balanceLabel;
	@InjectView(R.id.principalLabel)
	TextView principalLabel;
	@InjectView(R.id.interestLabel)
	TextView interestLabel;
	@InjectView(R.id.termLabel)
	TextView termLabel;
	@InjectView(R.id.rateLabel)
	TextView rateLabel;
	@InjectView(R.id.gradeLabel)
	TextView gradeLabel;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * Sends the three ids from the intent; the reply is delivered to makeoverHandler, a
	 * TransferDetailHandler.
	 */
	private void loadMakeoverDetail() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("loanApplyId", loanApplyId);
		paramsMap.put("makeoverId", makeoverId);
		paramsMap.put("tenderId", tenderId);
		sendRequest(ApiEndpoint.FINDMOKEOVERDETAIL.getUrl(), paramsMap, null,
				"FINDMOKEOVERDETAIL", makeoverHandler, true, "正在加载...");
	}

	/**
	 * Package-visible so that TransferDetailHandler can call it; the loan-apply id is sent under
	 * the key "id", and the reply goes to companyInfoHandler.
	 */
	final void loadLoanDetail() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();// 借款申请id
		paramsMap.put("id", loanApplyId);
		sendRequest(ApiEndpoint.FINDONELOAN.getUrl(), paramsMap, null,
				"FINDONELOAN", companyInfoHandler, true, "正在加载...");

	}

	@Override
	protected void initViews() {
		super.initViews();
		this.loanApplyId = this
				.getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id");
		this.tenderId = this
				.getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id");
		this.makeoverId = this
				.getIntent()
				.getStringExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id");
		rightView.setText("转让明细");
		transferButton.setOnClickListener(this);
	}
	/**
	 * Field initializers run before onCreate, so both handlers exist before the first request;
	 * each holds only a weak reference to this activity.
	 */
	private CompanyInfoHandler companyInfoHandler = new CompanyInfoHandler(this);

	private Handler makeoverHandler = new TransferDetailHandler(this);

     /**
      * Closes this screen only when both requestCode and resultCode are 291, the code
      * BuyResultHandler sets before finishing.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 291)
				&& (resultCode == 291)) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transferButton:// 转让按钮
		{
			// Without customer info the user is sent to LoginActivity; because onResume reloads,
			// returning here fetches the details again.
			if (MyApplication.getInstance().hasCustInfo()) {
				Intent intent = new Intent(this,
						FinancingClaimTransfersActivity.class);
				//借款申请id
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id",
						this.loanApplyId);	
				
				//债权转让id
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id",
						this.makeoverId);
				
				//投标id
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id",
						this.tenderId);
				
				//CREATE_USER_ID 创建人ID
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.CREATE_USER_ID",
						this.createUserId);
				
				// 标题title
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.title",
						this.claimTitle);
				
				// 转让期数claimMounth
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.claimMounth",
						this.claimMonth);
				
				// 剩余本金remaining
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.remaining",
						this.remainingValue);
				
				// 转让本金transferAmount
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.transferAmount",
						this.transferAmountValue);
				// HR
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.HR",
						this.hrGrade);
				// SHI
				intent.putExtra(
						"com.symelix.app.p2p.activity.bid.FinancingClaimTransfersActivity.SHI",
						this.shiGrade);
				// The extras combine the three ids with values parsed from the last detail reply.
				startActivity(intent);

			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The countdown is null unless a detail reply started one.
		if (countdown != null) {
			countdown.stopTime();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading in onResume fetches the details each time the screen returns to the foreground,
		// which refreshes the status and restarts the countdown.
		loadMakeoverDetail();
	}
}
