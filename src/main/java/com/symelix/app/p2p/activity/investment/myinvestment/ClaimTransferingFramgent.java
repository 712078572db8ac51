/*
 * Pages through loans from the FINDALLTRANSFERINFLOANBYCUSTID endpoint, five at a time, for its
 * host ClaimTransferActivity, and hands responses to a ClaimTransferingHandler that holds this
 * fragment. The host is stored in onAttach and the handler is built in onActivityCreated. Both
 * happen before the pull-to-refresh listeners that call loadRecords are registered, and the class
 * sends no request of its own at startup.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Singleton;
import com.symelix.app.p2p.adpter.ClaimTransferAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.ClaimTransferingInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

@Singleton
public class ClaimTransferingFramgent extends ClaimTransferBaseFragment implements OnFooterRefreshListener, OnHeaderRefreshListener {
    public int pageIndex = 0;
    /**
     * Filled by Guice injection rather than created in onAttach.
     */
    @Inject
    public ArrayList<ClaimTransferingInfo> records;
    ClaimTransferAdapter adapter;
    private ClaimTransferActivity activity;
    private ClaimTransferingHandler responseHandler;

    private void setupListeners() {
        responseHandler = new ClaimTransferingHandler(activity, this);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
    }

    public void loadRecords() {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", MyApplication.getInstance().getCustInfo().getId());
        p.put("length", "5");
        // pageIndex 1 gives start 5, length 5.
        p.put("start", String.valueOf(pageIndex * 5));
        activity.sendRequest(ApiEndpoint.FINDALLTRANSFERINFLOANBYCUSTID.getUrl(), p, null, "FIND_ALL_TRANSFER_INFLOANBYCUSTID", responseHandler, true, "正在加载中...");
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Paging advances only once adapter is non-null.
        if (adapter != null) {
            pageIndex++;
        }
        loadRecords();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageIndex = 0;
        loadRecords();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListeners();
    }

    @Override
    public void onAttach(Activity activity) {
        // Stored before super.onAttach; any host other than ClaimTransferActivity makes the cast
        // throw.
        this.activity = (ClaimTransferActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Empty and without super, so nothing is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
