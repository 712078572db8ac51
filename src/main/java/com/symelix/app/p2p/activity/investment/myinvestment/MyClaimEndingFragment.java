/*
 * Holds the host MyClaimActivity from onAttach. loadEndingLoans requests the customer's loans from
 * the FINDSETTLEDANDFAILEDLOANBYCUSTID endpoint with a new MyClaimEndingHandler; none of this
 * fragment's own lifecycle methods call it.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的债权中已结清fragment
 */
public class MyClaimEndingFragment extends MyClaimBaseFragment {
    @Inject
    public ArrayList<ProjectInfo> projects;
    private MyClaimActivity activity;

    public void loadEndingLoans() {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", MyApplication.getInstance().getCustInfo().getId());
        // Handler arguments come in the order activity, listView, fragment, unlike
        // MyClaimBidingHandler.
        activity.sendRequest(ApiEndpoint.FINDSETTLEDANDFAILEDLOANBYCUSTID.getUrl(), p, null, "FINDSETTLEDANDFAILEDLOANBYCUSTID",
                new MyClaimEndingHandler(activity, this.listView, this), true, "正在加载...");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // loadEndingLoans depends on this being set first; any host other than MyClaimActivity
        // makes the cast throw.
        this.activity = (MyClaimActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
