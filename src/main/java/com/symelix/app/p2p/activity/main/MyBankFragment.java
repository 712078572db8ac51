/*
 * Runs the "my bank" tab. It shows the masked phone number, requests account, withdrawal and
 * message-count data through MainActivity.sendRequest, and guards recharge and withdrawal behind
 * account checks. Each request uses its own handler, which must exist before the request is sent;
 * onActivityCreated sets this up for the first load, and refreshData repeats the account and
 * withdrawal requests. When a check fails, showPromptDialog asks the user and passes an action
 * code to BankItemClickListener. Any click opens the login screen when no customer is logged in.
 */
package com.symelix.app.p2p.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.account.AccountActivity;
import com.symelix.app.p2p.activity.account.MessagerieActivity;
import com.symelix.app.p2p.activity.account.RechargeActivity;
import com.symelix.app.p2p.activity.account.WithdrawActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.MyInvestmentActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.traderecord.TradeRecordActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.TextViewUtil;
import com.symelix.app.p2p.view.BadgeView;
import com.symelix.app.p2p.view.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

@Singleton
/**
 * 我的银行界面
 */
public class MyBankFragment extends RoboFragment implements OnClickListener {

	MainActivity activity;

	/**
	 * Withdrawal is allowed only when this map holds at least one entry; an empty map leads to the
	 * bind-card prompt.
	 */
	@Inject
	HashMap<String, Object> bankCards;

	@InjectView(R.id.txt_total)
	TextView totalText;

	@InjectView(R.id.txt_phone)
	private TextView phoneText;

	@InjectView(R.id.layout_recharge)
	private RelativeLayout rechargeLayout;

	@InjectView(R.id.layout_withdraw)
	private RelativeLayout withdrawLayout;

	@InjectView(R.id.layout_trade_record)
	private RelativeLayout tradeRecordLayout;

	@InjectView(R.id.layout_account)
	private RelativeLayout accountLayout;

	@InjectView(R.id.layout_information)
	private RelativeLayout infoLayout;

	@InjectView(R.id.txt_card)
	TextView cardText;

	@InjectView(R.id.layout_my_investment)
	private RelativeLayout myInvestmentLayout;

	@InjectView(R.id.layout_station_letter)
	private RelativeLayout messageLayout;

	@InjectView(R.id.txt_message_sum)
	BadgeView messageBadge;

	/** 绑卡 */
	public final int bindCardCode = 0;

	/** 开户 */
	public final int openAccountCode = 1;

	/** 实名认证 */
	public final int realNameCode = 2;

	/** 设置密码 */
	public final int setPasswordCode = 3;

	/** 账户信息（充值/提现）handler */
	private Handler accountHandler;

	/** 提现界面信息 */
	private Handler withdrawHandler;

	/** 获取消息条数 */
	private RecordCountHandler messageHandler;

	private void bindClicks() {
		rechargeLayout.setOnClickListener(this);
		withdrawLayout.setOnClickListener(this);
		tradeRecordLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		myInvestmentLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
	}

	/**
	 * Creates a new AccountInfoHandler on every call and shows the phone number. It reads the
	 * current customer, so a customer must be set before it runs.
	 */
	private void initAccountInfo() {
		accountHandler = new AccountInfoHandler(activity, this);
		phoneText.setText(TextViewUtil.getPhoneSlFormt(MyApplication.getInstance().getCustInfo().getMobile()));
	}

	private void requestAccountInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		// The parameters go in the second argument here, together with a loading text.
		// requestWithdrawInfo instead passes them in the third argument, with false and no text.
		activity.sendRequest(ApiEndpoint.FINDCUSTACCOUNTINFO.getUrl(), params,null, "FINDCUSTACCOUNTINFO", accountHandler, true, "正在加载...");
	}

	private void requestWithdrawInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		activity.sendRequest(ApiEndpoint.FINDWITHDRAWINFO.getUrl(), null,params, "FINDWITHDRAWINFO", withdrawHandler, false, "");
	}
	
	/**
	 * 请求信息条数
	 */
	final void requestMessageCount() {
		// Needs messageHandler, which onActivityCreated creates.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		activity.sendRequest(ApiEndpoint.FINDSITEMESSAGESUM.getUrl(), params,null, "FINDSITEMESSAGESUM",messageHandler, false, "");
	}
	
	/**
	 * Skipped until onAttach has set activity. It reuses the existing withdrawHandler and does not
	 * request the message count. MainActivity.onResume calls it only for a logged-in customer.
	 */
	public void refreshData() {
		if (activity != null) {
			initAccountInfo();
			requestAccountInfo();
			requestWithdrawInfo();
		}
	}

	/**
	 * what is one of the four action codes (0 bind card, 1 open account, 2 real name, 3 set
	 * password) and is handed to BankItemClickListener for the OK button. The back key and outside
	 * touches cannot dismiss the dialog.
	 */
	public void showPromptDialog(String message, final int what) {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity);
		confirmDialog.setTitle(getString(R.string.txt_title_tip));
		confirmDialog.setPositiveText(getString(R.string.txt_ok));
		confirmDialog.setNegativeText(getString(R.string.txt_cancel));
		confirmDialog.setCancelable(false);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setPositiveListener(new BankItemClickListener(this, what));
		confirmDialog.setNegativeListener(new EmptyDialogListener(this));
		confirmDialog.setMessage(message);
		confirmDialog.create().show();
	}

	/**
	 * Checks, in order, account opening, real name and transaction password, where "1" in a field
	 * means that step is not done. The first unfinished step shows its prompt and returns false,
	 * so at most one dialog appears. Example: account "0" and name "1" give the real-name prompt
	 * and false; if no field is "1", the result is true.
	 */
	public boolean checkAccountStatus() {
		boolean flag = true;
		if ("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getAccountIs())) {
			showPromptDialog("您还没有开户!是否现在开户", openAccountCode);
			flag = false;
		} else if ("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getCustName())) {
			showPromptDialog("您还没有实名!是否现在实名", realNameCode);
			flag = false;
		} else if ("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword())) {
			showPromptDialog("您未设置交易密码!是否现在设置交易密码", setPasswordCode);
			flag = false;
		}
		return flag;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Each handler is built before the request that uses it. The message handler is created
		// here, but no count request is sent.
		bindClicks();
		initAccountInfo();
		requestAccountInfo();
		withdrawHandler = new BankListHandler(activity, this);
		messageHandler = new RecordCountHandler(activity, this);
		requestWithdrawInfo();
		messageBadge.setVisibility(View.GONE);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_my_bank, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MainActivity) activity;
	}

	@Override
	public void onClick(View v) {

		// Any click without a logged-in customer opens login instead of the tapped item.
		if (!MyApplication.getInstance().hasCustInfo()) {
			startActivity(new Intent(activity, LoginActivity.class));
		} else {
			switch (v.getId()) {
			case R.id.layout_recharge:
				// UM统计
				if (checkAccountStatus()) {
					startActivity(new Intent(activity, RechargeActivity.class));
				}
				// The event is logged whether or not the account check passed.
				MobclickAgent.onEvent(activity, "event_mybank_recharge");// 充值
				break;

			case R.id.layout_withdraw:
				// UM统计
				if (checkAccountStatus()) {
					
					// Checked only after the account checks pass; an empty map brings up the
					// bind-card prompt with bindCardCode.
					if(bankCards.size() <= 0){
						showPromptDialog("您未绑定银行卡!是否现在绑定", bindCardCode);
					}else{
						startActivity(new Intent(activity, WithdrawActivity.class));
					}	
				}
				MobclickAgent.onEvent(activity, "event_mybank_withdraw");// 提现
				break;

			case R.id.layout_trade_record:
				startActivity(new Intent(activity, TradeRecordActivity.class));
				break;

			// The account and information entries open the same screen.
			case R.id.layout_account:
				startActivity(new Intent(activity, AccountActivity.class));
				break;

			case R.id.layout_information:
				startActivity(new Intent(activity, AccountActivity.class));
				break;

			case R.id.layout_my_investment:
				startActivity(new Intent(activity, MyInvestmentActivity.class));
				break;

			case R.id.layout_station_letter:
				startActivity(new Intent(activity, MessagerieActivity.class));
				break;
			}
		}
	}

}
