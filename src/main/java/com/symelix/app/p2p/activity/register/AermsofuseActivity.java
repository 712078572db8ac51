/*
 * Shows the registration agreement page in a WebView, with a back button that closes the activity.
 * AgreementWebViewClient shows the loading dialog while pages load.
 */
package com.symelix.app.p2p.activity.register;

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

@ContentView(R.layout.activity_aermsofuse)
public class AermsofuseActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.web_view) WebView webView;
	@InjectView(R.id.back_button) Button backButton;
	WebViewClient webViewClient = new AgreementWebViewClient(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}
	
	@Override
	@SuppressLint("NewApi") 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		
		rightView.setText(getString(R.string.register_aermsofuse));
		
		backButton.setOnClickListener(this);
		
		// The client is set before loadUrl so the first page's start and finish callbacks reach
		// it.
		webView.setWebViewClient(webViewClient);
		// removeJavascriptInterface exists only from API 11, which the NewApi lint suppression on
		// onCreate covers.
		webView.removeJavascriptInterface("searchBoxJavaBredge_");
		webView.loadUrl(ApiEndpoint.registrationProtocol.getPageUrl());
	}
}
