/*
 * Shows a bid form for one loan and submits the bid. onCreate reads the loan id from the intent,
 * then initViews wires the buttons and asks the server for the loan detail, with the reply going
 * to BidInfoHandler. The submit button stays grey and unclickable until the agreement box is
 * ticked. When it is pressed, the user check, the amount check and the balance check must all pass
 * before the final confirm dialog with BidConfirmClickListener appears. fillMaxMultiple reads
 * remainingAmount and bidLimit, so both must be set before the fill-max button is pressed.
 */
package com.symelix.app.p2p.activity.bid;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.investment.ManagementServiceProtocolActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.DayNumberCountdown;
import com.symelix.app.p2p.util.Util;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.bid_activity)
public class BidActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.switchText)
	TextView creditLevelText;
	@InjectView(R.id.contentText)
	TextView bidTypeText;
	@InjectView(R.id.TenderDetailScrollView)
	ScrollView scrollView;
	/**
	 * Nothing in this class assigns the timer; onDestroy stops it only when other code has set it.
	 */
	DayNumberCountdown countdownTimer;
	@InjectView(R.id.openServiceProtocolButton)
	private TextView agreementLink; // 服务协议 按钮
	@InjectView(R.id.openManagerServiceProtocolButton)
	private TextView protocolLink; // 居间服务协议 按钮
	/**
	 * Kept as text and parsed with new BigDecimal in fillMaxMultiple, so it must hold plain
	 * numeric text.
	 */
	String remainingAmount;
	/**
	 * Upper limit compared against the remaining amount in fillMaxMultiple.
	 */
	BigDecimal bidLimit;
	@InjectView(R.id.text)
	TextView loanTitleText;
	@InjectView(R.id.creditLevel)
	TextView approveAmountText;
	@InjectView(R.id.strategyOne)
	TextView yearRateText;
	@InjectView(R.id.strategyTwo)
	TextView bidLimitText;
	@InjectView(R.id.strategyFive)
	TextView bidStatusText;
	@InjectView(R.id.strategyThree)
	TextView progressText;
	@InjectView(R.id.strategyFour)
	TextView bidderCountText;
	@InjectView(R.id.agreeServiceProtocolButton)
	private CheckBox agreeCheckBox; // 同意协议 按钮
	@InjectView(R.id.input)
	EditText amountEdit; // 输入投标金额
	@InjectView(R.id.maxTenderButton)
	private Button fillMaxButton; // 全额投标
	@InjectView(R.id.bidRemainAmount)
	TextView termText;
	@InjectView(R.id.commitTenderButton)
	private Button bidButton; // 提交投标
	@InjectView(R.id.progressBar1)
	ProgressBar progressBar;
	@InjectView(R.id.showAttribute)
	TextView infoText;
	@InjectView(R.id.myAvailableBalance)
	TextView availableBalanceText;
	/**
	 * onCreate overwrites this with the intent extra, which is null if the extra is absent.
	 */
	private String loanApplyId = "";
	Object[] pendingItems = null;
	/**
	 * Each handler gets this activity, so replies can update its views.
	 */
	private Handler loanDetailHandler = new BidInfoHandler(this);
	private BidResultHandler tenderHandler = new BidResultHandler(this); // 提交投标
	private BidAutoAmountHandler recordHandler = new BidAutoAmountHandler(this);

	// 查询该投标项目详情
	private void loadBidDetail() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loanApplyId", loanApplyId);
		// Needs a logged-in customer; BidDetailActivity only opens this screen after its
		// hasCustInfo check passes.
		map.put("custId", MyApplication.getInstance().getCustInfo().getId());
		sendRequest(ApiEndpoint.FINDTENDERDETAILINFO.getUrl(), map, null,
				"FIND_ONE_LOADN", loanDetailHandler, true, "\u6b63\u5728\u52a0\u8f7d...");
	}

	// 提交投标
	final void submitTender() {
		// Taken as typed; onClick has already checked it before the confirm dialog leads here.
		String amount = amountEdit.getText().toString().trim(); // 获取输入投标金额

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loanApplyId", loanApplyId);
		map.put("tenderAmount", amount); // 投标金额
		map.put("tenderType", "\u6563\u6807\u6295\u8d44"); //  投标类型
		map.put("custId", MyApplication.getInstance().getCustInfo().getId());
		sendRequest(ApiEndpoint.CONTENDTENDER.getUrl(), map, null, "CONTEND_TENDER", tenderHandler, true,"\u6b63\u5728\u6295\u6807\u4e2d....");
	}

	// 打开网申协议
	private void openAgreement() {
		// Result 1092 does not match the 291 that BidDetailActivity checks, so that screen stays
		// open.
		setResult(1092);
		startActivity(new Intent(BidActivity.this, LoanServiceAgreementActivity.class));
	}
	
	// 打开充值页面
	final void openRecharge() {
		startActivity(new Intent(this, RechargeActivity.class));
	}

	// 自动填充投标金额，取剩余金额与上限中较小者的50整数倍
	private void fillMaxMultiple() {
		// Rounds down to a multiple of 50 of whichever is smaller, the remaining amount or the
		// limit; e.g. remaining 730, limit 1000 gives 50 × 14 = 700.
		BigDecimal divBy = new BigDecimal(50);
		BigDecimal tenderRemainAmount = new BigDecimal(remainingAmount); // 剩余投标金额
		BigInteger tenderAmount;
		// When the two values are equal, the else branch runs and gives the same result; e.g.
		// remaining 1234.56 > limit 1000 gives 50 × 20 = 1000.
		if (tenderRemainAmount.compareTo(bidLimit) > 0) {
			tenderAmount = divBy.multiply(bidLimit.divideToIntegralValue(divBy)).toBigInteger(); // 最大金额
		} else {
			// divideToIntegralValue drops the fraction, so anything under 50 fills in 0.
			tenderAmount = divBy.multiply(tenderRemainAmount.divideToIntegralValue(divBy)).toBigInteger();
		}
		amountEdit.setText(tenderAmount.toString());
	}

	@Override
	protected void initViews() {
		super.initViews();
		bidButton.setOnClickListener(this);
		bidButton.setBackgroundResource(R.drawable.edt_shape_allgray);
		// setOnClickListener makes a view clickable, so this must come after it to keep the button
		// disabled.
		bidButton.setClickable(false);
		agreementLink.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		protocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		rightView.setText(getString(R.string.title_bid));
		fillMaxButton.setOnClickListener(this);
		// Runs last, after loanApplyId is set in onCreate and the views are wired.
		loadBidDetail();
	}

	public void showConfirmDialog() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setTitle("\u6295\u6807\u786e\u8ba4");
		confirmDialog.setPositiveText(getString(R.string.confirm));
		confirmDialog.setNegativeText(getString(R.string.cancel));
		// Confirming this dialog is the final step of the submit path in onClick.
		confirmDialog.setOnConfirmListener(new BidConfirmClickListener(this));
		confirmDialog.setMessage("\u4e00\u65e6\u786e\u8ba4\u6295\u6807,\u5c06\u65e0\u6cd5\u53d6\u6d88,\u662f\u5426\u786e\u8ba4?");
		confirmDialog.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.openServiceProtocolButton:	//打开网申页面
			openAgreement();
			break;
		case R.id.openManagerServiceProtocolButton: // 打开居间服务协议
			startActivity(new Intent(this, ManagementServiceProtocolActivity.class));
			break;
		case R.id.maxTenderButton:
			fillMaxMultiple();
			break;
		case R.id.agreeServiceProtocolButton:	//同意协议点击事件
			// Re-evaluated on every click of the box: the button is enabled only if the box is now
			// checked and the status text differs from the fixed closed string.
			if (agreeCheckBox.isChecked()&&!"\u62db\u6807\u5df2\u622a\u6b62".equals(bidStatusText.getText().toString())) {
				bidButton.setClickable(true);
				bidButton.setBackgroundResource(R.drawable.btn_chage_shape_bule_4370c1);
			} else {
				bidButton.setClickable(false);
				bidButton.setBackgroundResource(R.drawable.edt_shape_allgray);
			}
			break;
		case R.id.commitTenderButton:
			ConfirmDialog cd = new ConfirmDialog(this);
			cd.setPositiveText(getString(R.string.confirm));
			cd.setNegativeText(getString(R.string.cancel));
			// A non-null Intent means the user must be sent elsewhere first; the prepared dialog
			// is then shown with a redirect listener instead of continuing the bid.
			Intent i = Util.checkUserActivity(this, cd);

			if (i != null) {
				cd.setOnConfirmListener(new BidFinishRedirectListener(this, i));
				cd.create().show();
			} else {
				String amount = amountEdit.getText().toString().trim();
				if(amount.equals("")){
					messageDialog.showMessage("\u8bf7\u8f93\u5165\u91d1\u989d");
				}else{
					// Only whole-number text is accepted by this parse.
					BigInteger tenderAmount=new BigInteger(amount);
					BigInteger step=new BigInteger("50");
					BigInteger remainder=tenderAmount.remainder(step);
					int vsStep=tenderAmount.compareTo(step);
					// Rejects amounts not divisible by 50 or below 50; e.g. 120 has remainder 20,
					// 0 and -100 have remainder 0 but are under 50, and 150 passes.
					if(!remainder.toString().equals("0")||vsStep==-1){
						messageDialog.showMessage("\u8f93\u516550\u7684\u6574\u6570\u500d");
					}else{
						BigDecimal tenderDecimal=new BigDecimal(amount);
						// The balance label must hold plain numeric text for this parse.
						BigDecimal availableBalance=new BigDecimal(availableBalanceText.getText().toString());
						int vsAvailable=tenderDecimal.compareTo(availableBalance);
						// Only an amount strictly above the balance offers recharge; an amount
						// equal to the balance goes on to the confirm dialog.
						if(vsAvailable==1){
							ConfirmDialog dialog = new ConfirmDialog(this);
							dialog.setPositiveText(getString(R.string.confirm));
							dialog.setNegativeText(getString(R.string.cancel));
							dialog.setMessage("\u53ef\u7528\u91d1\u989d\u4e0d\u8db3\u662f\u5426\u5145\u503c\uff1f");
							dialog.setOnConfirmListener(new BidRechargeListener(this));
							dialog.create().show();
						}else{
							showConfirmDialog();
					     }
				    }
			     }
		     }
		break;
	    }
     }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same extra key that BidDetailActivity uses when starting this screen.
		loanApplyId = getIntent().getStringExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id");
		// Called after the id is read, because initViews ends by sending the detail request that
		// uses it.
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.stopTime();
		}
		super.onDestroy();
	}

}
