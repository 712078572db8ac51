/*
 * Lists the join records of one wealth plan, twenty rows per page, for the plan id received under
 * "INVESTMENT_PLAN_JOSIN_TAG". The first page is requested from onCreate through initRecordList.
 * Pulling the footer asks for the next page, and pulling the header clears the list and starts
 * again from page 0. Every response goes to recordHandler.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Bundle;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.adpter.PlainInvestmentRecordAdapter;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo.InvestmentPlanRecord;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
* 理财计划加入记录
*/
@ContentView(R.layout.plain_recrod_layout)
public class InvestmentPlanJoinRecordActivity extends BaseActivity implements OnFooterRefreshListener,OnHeaderRefreshListener {
	@InjectView(R.id.refresh_view) PullToRefreshView refreshView;
	@InjectView(R.id.recrod_list_view) private ListView recordList;
	/**
	 * Shared with recordAdapter and cleared in place on a header pull.
	 */
	ArrayList<InvestmentPlanRecord> records;
	PlainInvestmentRecordAdapter recordAdapter;
	private int pageIndex = 0;
	private DismissHandler recordHandler=new InvestmentPlanJoinRecordHandler(this, this);
	
	private void initRecordList()
	{
		records=new ArrayList<InvestmentPlanRecord>();
		recordAdapter=new PlainInvestmentRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
		loadRecords();

	}
	
	private void loadRecords()
	{
		String planId=getIntent().getStringExtra("INVESTMENT_PLAN_JOSIN_TAG");
		HashMap<String,String> params=new HashMap<String, String>();
		params.put("id",planId);
		// start is pageIndex*20, so the fourth page (pageIndex 3) starts at row 60.
		params.put("start", String.valueOf(pageIndex*20));
		params.put("length", "20");
		sendRequest(ApiEndpoint.WealthPlanJoinRecord.getUrl(), params, null, "WealthPlanJoinRecord", recordHandler, true, getString(R.string.login_loading));
	}
	
	@Override
	protected void initViews()
	{
		super.initViews();
		rightView.setText(getString(R.string.plan_listJoin));
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The index moves before the request, so the first footer pull asks from row 20.
		pageIndex++;
		loadRecords();
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Clearing happens before the reply arrives, so the list is empty while page 0 loads.
		records.clear();
		pageIndex = 0;
		loadRecords();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		// initRecordList follows initViews, so the refresh listeners are set before the first
		// load.
		initRecordList();
	}
	
}
