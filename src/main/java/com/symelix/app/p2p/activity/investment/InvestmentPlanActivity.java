/*
 * Lists investment plans, with an InvestmentPlanHandler built from this activity handling each
 * request's reply. onCreate sets the title, replaces plans with a new empty list and adapter,
 * requests the first page, then registers both refresh listeners. Pull-down clears the list and
 * reloads page zero. Pull-up only ends its own indicator.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.InvestmentPlanAdapter;
import com.symelix.app.p2p.model.InvestmentPlanInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 投资计划列表
 */
@ContentView(R.layout.investment_plan_activity)
public class InvestmentPlanActivity extends BaseActivity implements OnFooterRefreshListener, OnHeaderRefreshListener {
	@InjectView(R.id.invest_mange_list2)
	private ListView listView;

	@InjectView(R.id.invest_mange_refresh_view)
	PullToRefreshView refreshView;

	InvestmentPlanAdapter adapter;

	@Inject
	ArrayList<InvestmentPlanInfo> plans;

	private int pageIndex = 0;

	/**
	 * Set at construction, with this activity passed as both arguments.
	 */
	private DismissHandler requestListener = new InvestmentPlanHandler(this, this);

	private void initView() {
		// The injected list is replaced, so the adapter is bound to this new list, and plans.clear
		// on pull-down empties exactly what the adapter shows.
		plans = new ArrayList<InvestmentPlanInfo>();
		adapter = new InvestmentPlanAdapter(this, plans);
		listView.setAdapter(adapter);
		loadPlans();
	}

	private void loadPlans() {
		HashMap<String, String> parameters = new HashMap<String, String>();
		// start steps by 3 per page while length asks for 4, so page 0 requests items 0 to 3;
		// pageIndex is never set to anything but 0 here, so start is always 0.
		parameters.put("start", String.valueOf(3 * pageIndex));
		parameters.put("length", "4");
		sendRequest(ApiEndpoint.findAllTypeOneWealthPlan.getUrl(), parameters, null,
				"FindAllReleaseWealthPlan", requestListener, true, getString(R.string.message_loading));
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_investment_plan));

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// No data is loaded here; the footer indicator is simply closed.
		refreshView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageIndex = 0;
		// The list is emptied before the request goes out, so the reply fills a list that starts
		// empty.
		plans.clear();
		loadPlans();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initView();
		// The refresh listeners are attached after the first load has been requested.
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

}
