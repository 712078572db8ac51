/*
 * Ties the WebView's page lifecycle to the activity's loading dialog, showing it with a loading
 * message when a page starts and dismissing it when the page finishes.
 */
package com.symelix.app.p2p.activity.register;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
	final AermsofuseActivity activity;
	
	AgreementWebViewClient(AermsofuseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingDialog.show();
		activity.loadingDialog.showMessage("正在加载...");
	}
	
}
