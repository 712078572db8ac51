/*
 * Activity that shows an agreement page in a WebView, with a close button that finishes it.
 * onCreate calls initViews, which sets the right title view to the download caption and attaches
 * the WebView client. It then removes a JavaScript interface named searchBoxJavaBredge_ and loads
 * investMarkOverAgreement.html from the API base URL.
 */
package com.symelix.app.p2p.activity.bid;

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
 * 认购标的确认及移交协议
 */
@ContentView(R.layout.web)
public class InvestMarkOverAgreementActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.webView)
	WebView webView;
	@InjectView(R.id.closeButton)
	Button closeButton;
	/**
	 * The client is built with this activity when the field is initialised, which happens before
	 * onCreate runs.
	 */
	WebViewClient webViewClient = new InvestMarkOverAgreementWebClient(this);

	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_download));
		closeButton.setOnClickListener(this);
		webView.setWebViewClient(webViewClient);
		webView.removeJavascriptInterface("searchBoxJavaBredge_");
		webView.loadUrl(ApiEndpoint.baseUrl()
				+ "investMarkOverAgreement.html");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.closeButton:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}


}
