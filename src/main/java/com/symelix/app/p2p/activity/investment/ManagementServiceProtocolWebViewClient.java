/*
 * Ties the protocol page's loading dialog to WebView events: it is shown with a loading message
 * when a page starts and dismissed when the page finishes.
 */
package com.symelix.app.p2p.activity.investment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 管理服务协议页面的WebViewClient
 */
class ManagementServiceProtocolWebViewClient extends WebViewClient {

    final ManagementServiceProtocolActivity activity;

    ManagementServiceProtocolWebViewClient(
            final ManagementServiceProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 关闭页面加载dialog
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 显示页面加载dialog
        activity.loadingDialog.show();
        // The message is set after show, so the dialog is already visible when its text changes.
        activity.loadingDialog.setMessage("正在加载...");
    }

}
