/*
 * Withdrawal screen. onCreate requests the customer's bound cards and available balance, with
 * WithdrawBankListHandler receiving the reply. The handler-side state is bankList, selectedBank
 * and accountInfo, which this class reads but never assigns. Tapping the card field opens a pop-up
 * of bankList through BankCardAdapter. Submit checks the card, the amount plus a fixed fee of 2
 * against the available balance, and the trade password. It then posts to the WITHDRAW endpoint,
 * with WithdrawResultHandler receiving the reply.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.BankListInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.Constant;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.TextViewUtil;
import com.symelix.app.p2p.util.Util;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 提现
 */
@ContentView(R.layout.withdraw_activity)
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.withdraw_bank) TextView cardInput;				//提现银行卡
	@InjectView(R.id.withdraw_available) TextView availableText;		//可提现金额
	@InjectView(R.id.withdraw_amount) EditText amountEdit;			//提现金额
	@InjectView(R.id.withdraw_deduct) TextView deductText;			//实际扣除金额
	@InjectView(R.id.withdraw_password) EditText passwordEdit;		//交易密码
	@InjectView(R.id.withdraw_submit) Button submitButton;

	/**
	 * Source list for the card pop-up; it is not set in this class.
	 */
	ArrayList<BankListInfo.BankWithdraw> bankList;
	/**
	 * Stays null until set from outside this class, and submit refuses to proceed while it is
	 * null.
	 */
	BankListInfo.BankWithdraw selectedBank;
	/**
	 * Reused for every tap on the card field; the list view inside it is rebuilt by
	 * createBankPopView each time.
	 */
	MyPopWindow bankPopWindow = new MyPopWindow();
	// 卡号对应银行卡id，及可用余额
	HashMap<String, String> accountInfo;

	/**
	 * Field initialisers run before onCreate, so both handlers already exist when loadBankList
	 * sends its request.
	 */
	private Handler bankListHandler = new WithdrawBankListHandler(this);
	private Handler resultHandler = new WithdrawResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
		this.loadBankList();
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.rightView.setText(this.getString(R.string.account_title_withdraw));
		this.cardInput.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		// The amount field gets a focus listener in addition to the validation on submit.
		this.amountEdit.setOnFocusChangeListener(new WithdrawAmountFocusListener(this));
	}

	/**
	 * 查询绑定的银行卡及可用余额
	 */
	private void loadBankList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		this.sendRequest(ApiEndpoint.FINDWITHDRAWINFO.getUrl(), null, params, "FINDWITHDRAWINFO", bankListHandler, true, "正在加载...");
	}

	/**
	 * 显示银行卡：银行名称(卡号)
	 */
	void fillBankCard(BankListInfo.BankWithdraw bank, TextView view) {
		// Util.getBankIndex maps the server bank name to an index into Constant.BANK_NAME, and
		// TextViewUtil formats the card number. The result looks like "name(formatted number)".
		view.setText(Constant.BANK_NAME[Util.getBankIndex(bank.getBankName())] + "("
				+ TextViewUtil.getBankSlFormt(bank.getCardNo()) + ")");
	}

	/**
	 * 未绑定银行卡提示
	 */
	void showBindBankDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle("未绑定银行卡");
		dialog.setMessage("您未绑定银行卡!是否现在绑定");
		dialog.setPositiveText(getString(R.string.confirm));
		dialog.setNegativeText(getString(R.string.cancel));
		// Not cancelable, so the user has to press one of the two buttons to leave the dialog.
		dialog.setCancelable(false);
		dialog.setPositiveListener(new WithdrawBankCardDialogListener(this));
		dialog.setNegativeListener(new WithdrawFinishDialogListener(this));
		dialog.create().show();
	}

	/**
	 * 银行卡PopWindow
	 */
	private View createBankPopView() {
		View view = LayoutInflater.from(this).inflate(R.layout.account_passport_list, null);
		ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_list);
		listView.setAdapter(new BankCardAdapter(this, bankList));
		listView.setOnItemClickListener(new WithdrawBankItemClickListener(this));
		listView.setOnKeyListener(new WithdrawKeyListener(this));
		return view;
	}

	/**
	 * 提交提现，提现另收手续费2元
	 */
	private void submitWithdraw() {
		String amount = this.amountEdit.getText().toString().trim();
		String password = this.passwordEdit.getText().toString().trim();
		// The checks run in order and only the first failure is shown. The password is checked
		// after the amount and balance checks.
		if (selectedBank == null) {
			this.messageDialog.showMessage("请选择提现银行卡");
		} else if ("".equals(amount)) {
			this.messageDialog.showMessage("请输入提现金额");
		} else if (!SLUtils.isAmount(amount)) {
			this.messageDialog.showMessage("请输入正确的金额");
		} else if (new BigDecimal(amount).add(new BigDecimal(2)).compareTo(new BigDecimal(accountInfo.get("accountAvailable"))) > 0) {
			this.messageDialog.showMessage("提现金额加手续费不能大于可提现金额");
		} else if ("".equals(password)) {
			this.messageDialog.showMessage("请输入交易密码");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			// accountInfo maps card numbers to card ids as well as holding the "accountAvailable"
			// key, so the selected card number is looked up to get the id the server expects.
			params.put("bankCardId", accountInfo.get(selectedBank.getCardNo()));
			params.put("amount", amount);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			// The hashed password goes into its own map, separate from the plain params.
			encryParams.put("withdrawalPassword", CorytTool.encryptMD5(password));
			this.sendRequest(ApiEndpoint.WITHDRAW.getUrl(), params, encryParams, "WITHDRAW", resultHandler, true, "正在提交...");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.withdraw_bank:
			// The pop-up is anchored under cardInput with its width and no offset.
			bankPopWindow.loadPopWindow(createBankPopView(), cardInput, cardInput.getWidth(), 0);
			break;
		case R.id.withdraw_submit:
			submitWithdraw();
			break;
		default:
			break;
		}
	}
}
