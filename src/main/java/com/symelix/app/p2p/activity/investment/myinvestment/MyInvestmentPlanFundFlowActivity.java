/*
 * Paged list of a wealth plan's fund flows. onCreate builds the views and creates flows with an
 * adapter around it, then loads page 0. A footer pull loads the next page. A header pull clears
 * flows and loads page 0 again. PlanFundFlowHandler receives every reply. The plan id comes from
 * the intent extra "INVESTMENT_PLAN_JOSIN_TAG".
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Bundle;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.FundFlowAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.MyInvestmentPlanFundFlowInfo.MyInvestmentPlanFundFlow;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 理财计划资金流水
 */
@ContentView(R.layout.my_investment_plan_fundflow_activity)
public class MyInvestmentPlanFundFlowActivity extends BaseActivity implements OnFooterRefreshListener, OnHeaderRefreshListener {
	@InjectView(R.id.refresh_view) PullToRefreshView refreshView;
	@InjectView(R.id.fundflow_list_view) private ListView flowList;
	/**
	 * Created in onCreate before the first load and shared with flowAdapter; onHeaderRefresh
	 * clears it, so it must exist first.
	 */
	ArrayList<MyInvestmentPlanFundFlow> flows;
	FundFlowAdapter flowAdapter;
	/**
	 * Zero-based page number; the request offset is pageIndex * pageSize.
	 */
	private int pageIndex = 0;
	private int pageSize = 15;
	/**
	 * Built at field initialisation with this activity as both arguments.
	 */
	private DismissHandler flowHandler = new PlanFundFlowHandler(this, this);

	private void loadFlows() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		params.put("planId", getIntent().getStringExtra("INVESTMENT_PLAN_JOSIN_TAG"));
		// Example: with pageIndex 2 and pageSize 15, start is 30 and length is 15.
		params.put("start", String.valueOf(pageIndex * pageSize));
		params.put("length", String.valueOf(pageSize));
		sendRequest(ApiEndpoint.FindCustWealthPlanFundFlow.getUrl(), params, null, "FindCustWealthPlanFundFlow", flowHandler, true, getString(R.string.message_loading));
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_plan_fund_flow));
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request and not reset by this class if the request fails.
		pageIndex++;
		loadFlows();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Cleared before the request, so the list shows empty until the reply arrives.
		flows.clear();
		pageIndex = 0;
		loadFlows();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// Created after initViews and before loadFlows, so a reply always finds the list and
		// adapter set.
		flows = new ArrayList<MyInvestmentPlanFundFlow>();
		flowAdapter = new FundFlowAdapter(this, flows);
		flowList.setAdapter(flowAdapter);
		loadFlows();
	}
}
