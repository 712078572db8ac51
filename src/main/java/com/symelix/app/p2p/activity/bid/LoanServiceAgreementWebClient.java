/*
 * Shows the activity's loading dialog while the borrower service agreement page loads in a
 * WebView, and dismisses it when the page finishes. The dialog is shared with the activity, which
 * must create it before any page loads.
 */
package com.symelix.app.p2p.activity.bid;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 借款用户服务协议明细浏览器事件监听器
 */

class LoanServiceAgreementWebClient extends WebViewClient {
	final LoanServiceAgreementActivity activity;

	LoanServiceAgreementWebClient(LoanServiceAgreementActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingDialog.show();
		activity.loadingDialog.setMessage("正在加载...");
	}

}
