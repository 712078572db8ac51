/*
 * Shows the escrow account agreement in a WebView and lets the customer request an escrow account
 * once the agreement box is ticked. The open button starts disabled, follows the checkbox state,
 * and is disabled again after each tap; the request's reply goes to openAccountHandler.
 */
package com.symelix.app.p2p.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_escrow_account)
public class EscrowAccountActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.web_view) WebView webView;	//协议
	@InjectView(R.id.i_have_read_and_agree) CheckBox agreeCheckBox;					//同意协议按钮
	@InjectView(R.id.open_account_button) Button openAccountButton;					//确定开户按钮

	private EscrowOpenAccountHandler openAccountHandler = new EscrowOpenAccountHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();

	}
	@SuppressLint("NewApi")
	@Override
	protected void initViews() {
		super.initViews();

		this.rightView.setText(this.getString(R.string.escrow_account));
		this.openAccountButton.setOnClickListener(this);
		this.agreeCheckBox.setOnClickListener(this);
		openAccountButton.setClickable(false);
		openAccountButton.setBackgroundResource(R.drawable.button_login_unclickable);

		// webViewClient is a field initialiser, so it is already set when onCreate calls initViews
		// even though it is declared further down.
		webView.setWebViewClient(webViewClient);
		// Removes any JavaScript interface registered under this name before the agreement page
		// loads.
		webView.removeJavascriptInterface("searchBoxJavaBredge_");
		webView.loadUrl(ApiEndpoint.baseUrl() + "threeOpenAccountAgreement.html");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.i_have_read_and_agree:
				if(this.agreeCheckBox.isChecked()){
					openAccountButton.setClickable(true);
					openAccountButton.setBackgroundResource(R.drawable.button_login);
				}else{
					openAccountButton.setClickable(false);
					openAccountButton.setBackgroundResource(R.drawable.button_login_unclickable);
				}
				break;
			case R.id.open_account_button:
				if(agreeCheckBox.isChecked()){
					openAccount();
				} else {
					messageDialog.showMessage("请同意《新浪支付使用协议》");
				}
				// Runs whether or not the request was sent; since the box stays ticked, the
				// customer must untick and tick it again to re-enable the button.
				openAccountButton.setClickable(false);
				openAccountButton.setBackgroundResource(R.drawable.button_login_unclickable);
			default:
				break;
		}
	}

	/**
	 * 开户
	 */
	private void openAccount(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("custId", MyApplication.getInstance().getCustInfo().getId());
		this.sendRequest(ApiEndpoint.SAVECUSTACCOUNT.getUrl(), map, null,"UPDATEEMAIL", openAccountHandler,true, "正在申请开户...");
	}

	WebViewClient webViewClient = new EscrowWebViewClient(this);

}
