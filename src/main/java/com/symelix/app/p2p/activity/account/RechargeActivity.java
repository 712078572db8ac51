/*
 * Recharge screen. onCreate fills the bank picker from Constant.BANK_NAME and asks the server
 * whether the customer has an account, with RechargeAccountHandler receiving the reply. Tapping
 * the bank field opens a freshly built pop-up list. Tapping submit validates the input and posts
 * custId, bankCode and amount to the RECHARGE endpoint, with RechargeResultHandler receiving the
 * reply. openRechargeWeb shows an HTML body in the embedded WebView.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.StringListAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.network.NetworkConfig;
import com.symelix.app.p2p.util.Constant;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.SLUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 充值
 */
@ContentView(R.layout.recharge_activity)
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.recharge_bank) EditText bankInput;			//充值银行
	@InjectView(R.id.recharge_amount) EditText amountEdit;		//充值金额
	@InjectView(R.id.recharge_submit) Button submitButton;		//充值按钮
	@InjectView(R.id.recharge_web) WebView webView;				//支付页面

	/**
	 * One pop window is reused for every click, but createBankPopView builds a new list view each
	 * time it opens.
	 */
	MyPopWindow popWindow = new MyPopWindow();
	/**
	 * Holds display names only; it is filled once in initViews, so calling initViews again would
	 * add the names a second time.
	 */
	ArrayList<String> bankNames = new ArrayList<String>();
	// 所选银行code
	String bankCode = "";

	/**
	 * Both handlers take this activity at construction, so their replies act on this screen.
	 */
	private Handler accountHandler = new RechargeAccountHandler(this);
	private Handler resultHandler = new RechargeResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
		this.loadAccountStatus();
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.rightView.setText(this.getString(R.string.account_title_recharge));
		// 开关关闭时不含最后一项测试银行
		int length = NetworkConfig.enabled ? Constant.BANK_NAME.length : Constant.BANK_NAME.length - 1;
		for (int i = 0; i < length; i++) {
			bankNames.add(Constant.BANK_NAME[i]);
		}
		this.bankInput.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	/**
	 * 查询是否已开户
	 */
	private void loadAccountStatus() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		// The reply goes to accountHandler, and "正在加载..." is passed as the loading text.
		this.sendRequest(ApiEndpoint.FINDCUSTINFOEXIST.getUrl(), params, null, "FINDCUSTINFOEXIST", accountHandler, true, "正在加载...");
	}

	/**
	 * 银行PopWindow
	 */
	private View createBankPopView() {
		// Inflated with a null parent, so the layout's root layout params are not applied; the pop
		// window sets the size instead.
		View view = LayoutInflater.from(this).inflate(R.layout.account_passport_list, null);
		ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_list);
		listView.setAdapter(new StringListAdapter(this, bankNames));
		listView.setOnItemClickListener(new RechargeBankItemClickListener(this));
		listView.setOnKeyListener(new RechargeKeyListener(this));
		return view;
	}

	/**
	 * 提交充值
	 */
	private void submitRecharge() {
		String amount = this.amountEdit.getText().toString().trim();
		// The checks run in order and only the first failure is shown. An empty bankCode means no
		// bank has been chosen yet.
		if ("".equals(bankCode)) {
			this.messageDialog.showMessage("请选择充值银行");
		} else if ("".equals(amount)) {
			this.messageDialog.showMessage("请输入充值金额");
		} else if (!SLUtils.isAmount(amount)) {
			this.messageDialog.showMessage("请输入正确的金额");
		} else if (new BigDecimal(amount).signum() <= 0) {
			this.messageDialog.showMessage("充值金额必须大于0");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			params.put("bankCode", bankCode);
			params.put("amount", amount);
			this.sendRequest(ApiEndpoint.RECHARGE.getUrl(), params, null, "RECHARGE", resultHandler, true, "正在提交...");
		}
	}

	public Button getSubmitButton() {
		return submitButton;
	}

	/**
	 * 显示支付网关返回的页面
	 */
	void openRechargeWeb(String body) {
		// The WebView is made visible before loading. Using ApiEndpoint.baseUrl() as the base
		// makes relative links in the returned page resolve against the API host.
		webView.setVisibility(View.VISIBLE);
		webView.loadDataWithBaseURL(ApiEndpoint.baseUrl(), body, "text/html", "UTF-8", null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recharge_bank:
			// The pop window is anchored under bankInput with the same width and no offset.
			popWindow.loadPopWindow(createBankPopView(), bankInput, bankInput.getWidth(), 0);
			break;
		case R.id.recharge_submit:
			submitRecharge();
			break;
		default:
			break;
		}
	}
}
