/*
 * Ties the protocol page's loading to the activity's loading dialog: the dialog is shown with a
 * loading message when a page starts and dismissed when the page finishes.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ClaimTransferProtocolWebClient extends WebViewClient {

    final ClaimTransferProtocolActivity activity;

    ClaimTransferProtocolWebClient(ClaimTransferProtocolActivity claimTransferProtocolActivity) {
        activity = claimTransferProtocolActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loadingDialog.show();
        activity.loadingDialog.setMessage("正在加载...");
    }

}
