/*
 * Shows an agreement web page in a WebView under a fixed title, and closes when the agree button
 * is tapped. onCreate wires the button and a custom WebViewClient, then loads a page from the API
 * base URL; onClick reacts only to that button.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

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
 * 债权转让
 */
@ContentView(R.layout.claim_transfer_protocol_activity)
public class ClaimTransferProtocolActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.webView)
    WebView webView;
    /**
     * The view with id claimTransferAgreeBtn; tapping it finishes the activity.
     */
    @InjectView(R.id.claimTransferAgreeBtn)
    Button closeButton;
    /**
     * Built with this activity when the field is initialised, and attached to the WebView in
     * onCreate before the page loads.
     */
    WebViewClient webViewClient = new ClaimTransferProtocolWebClient(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claimTransferAgreeBtn:
                finish();
                break;
            default:
        }
    }

    /**
     * NewApi is suppressed for the removeJavascriptInterface call below.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        rightView.setText(getString(R.string.title_claim_transfer_protocol));

        closeButton.setOnClickListener(this);
        webView.setWebViewClient(webViewClient);
        // Detaches the JavaScript interface of this name before any page is loaded, so the loaded
        // page cannot reach it.
        webView.removeJavascriptInterface("searchBoxJavaBredge_");
        webView.loadUrl(ApiEndpoint.baseUrl() + "investMarkOverAgreement.html");
    }
}
