/*
 * Holds the host MyClaimActivity from onAttach. loadRecyclingLoans requests loans from the
 * FINDALLRECYCLELOANBYCUSTID endpoint with a new MyClaimRecyclingHandler; none of this fragment's
 * own lifecycle methods call it.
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

public class MyClaimRecyclingFragment extends MyClaimBaseFragment {
    @Inject
    public ArrayList<ProjectInfo> projects;
    private MyClaimActivity activity;

    public void loadRecyclingLoans() {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", MyApplication.getInstance().getCustInfo().getId());
        // A fixed tenderType value is sent with custId; the other claim fragments send custId
        // alone.
        p.put("tenderType", "散标投资");
        // Handler arguments are activity, listView, fragment, and listView must already be
        // injected.
        activity.sendRequest(ApiEndpoint.FINDALLRECYCLELOANBYCUSTID.getUrl(), p, null, "FINDALLRECYCLELOANBYCUSTID", new MyClaimRecyclingHandler(
                activity, this.listView, this), true, "正在加载...");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // loadRecyclingLoans uses this reference, so attach must come first; any other host type
        // makes the cast throw.
        this.activity = (MyClaimActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
