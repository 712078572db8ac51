/*
 * Lists the customer's wealth plans ten per page in a pull-to-refresh ListView. onCreate sets the
 * title, wraps the injected plans list in MyInvestmentPlanAdapter, requests the first page, then
 * registers the pull listeners. Header pulls clear plans and restart at page 0; footer pulls ask
 * for the next page. Responses go to MyInvestmentPlanListHandler, built with this activity.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.MyInvestmentPlanAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.MyInvestmentPlanInfo.MyInvestmentPlan;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.my_investment_plan_activity)
public class MyInvestmentPlanActivity extends BaseActivity implements View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {
    @InjectView(R.id.refreshView)
    PullToRefreshView refreshView;
    @InjectView(R.id.planListView)
    ListView planListView;
    MyInvestmentPlanAdapter planAdapter;
    /**
     * The same list object backs planAdapter, and header refresh clears this list in place.
     */
    @Inject
    ArrayList<MyInvestmentPlan> plans;
    /**
     * Zero-based page number; the request offset is pageIndex * 10.
     */
    private int pageIndex = 0;
    /**
     * Created when the field is initialised, with this activity passed both as context and as the
     * list owner.
     */
    private DismissHandler responseHandler = new MyInvestmentPlanListHandler(this, this);

    private void setupAdapter() {
        planAdapter = new MyInvestmentPlanAdapter(this, plans);
        planListView.setAdapter(planAdapter);
    }

    private void loadPlans() {
        HashMap<String, String> p = new HashMap<String, String>();
        String custId = MyApplication.getInstance().getCustInfo().getId();
        // pageIndex 3 gives start 30, length 10.
        p.put("start", String.valueOf(pageIndex * 10));
        p.put("length", "10");
        p.put("custId", custId);
        sendRequest(ApiEndpoint.FindCustAllWealthPlan.getUrl(), p, null, "findCustAllWealthPlan", responseHandler, true,
                getString(R.string.message_loading));
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightView.setText(getString(R.string.title_investment_plan));
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Unlike the claim-transfer fragments, this advances with no check on the adapter.
        pageIndex++;
        loadPlans();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageIndex = 0;
        // Cleared before the request is sent, so the list is empty while page 0 loads.
        plans.clear();
        loadPlans();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks do nothing.
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupAdapter();
        loadPlans();
        // The pull listeners are registered only after the first request has been sent.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
    }
}
