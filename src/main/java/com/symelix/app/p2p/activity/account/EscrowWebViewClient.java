/*
 * Links the escrow web page to the activity's loading dialog: the dialog is shown with a loading
 * message when a page starts and dismissed when it finishes.
 */
package com.symelix.app.p2p.activity.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EscrowWebViewClient extends WebViewClient {
    final EscrowAccountActivity activity;

    EscrowWebViewClient(EscrowAccountActivity activity) {
        this.activity = activity;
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
