/*
 * Shows the management and consulting service protocol page in a WebView and closes when its
 * button is tapped. initViews sets the WebView client, removes the JavaScript interface named
 * searchBoxJavaBredge_ and then loads the page URL.
 */
package com.symelix.app.p2p.activity.investment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.network.ApiEndpoint;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
* 项目管理及咨询服务协议
*/
@ContentView(R.layout.management_service_protocol_activity)
public class ManagementServiceProtocolActivity extends BaseActivity implements View.OnClickListener{
	@InjectView(R.id.webView1) private WebView protocolWebView;
	@InjectView(R.id.button1) private Button closeButton;
	WebViewClient webClient=new ManagementServiceProtocolWebViewClient(this);

	/**
	 * The NewApi suppression covers removeJavascriptInterface, which WebView has only from API
	 * level 11.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void initViews()
	{
		super.initViews();
		rightView.setText(getString(R.string.requery_code));
		closeButton.setOnClickListener(this);
		protocolWebView.setWebViewClient(webClient);
		protocolWebView.removeJavascriptInterface("searchBoxJavaBredge_");
		protocolWebView.loadUrl(ApiEndpoint.BorrowingAdvisoryAndManagementService.getPageUrl());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The close button just finishes the activity, returning to the screen that opened it.
		case R.id.button1:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
	}

}
