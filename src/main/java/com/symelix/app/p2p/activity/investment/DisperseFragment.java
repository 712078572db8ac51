/*
 * Loads the disperse loan list five items per page and requests the first page once the host
 * activity is created. Requests go through InvestmentActivity, with a DisperseHandler built from
 * that activity and this fragment handling the reply. pageIndex, adapter and projectList are
 * package-visible so that handler can reach them. Pull-down restarts at page zero and pull-up
 * advances a page.
 */
package com.symelix.app.p2p.activity.investment;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.symelix.app.p2p.adpter.RoundProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class DisperseFragment extends InvestmentBaseFragment implements OnFooterRefreshListener, OnHeaderRefreshListener {

	private DisperseHandler listener;

	private InvestmentActivity activity;
	
	@Inject
	ArrayList<ProjectInfo> projectList;

	RoundProjectAdapter adapter;

	int pageIndex = 0;

	private void initListeners() {
		listener = new DisperseHandler(activity, this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	private void loadData() {
		HashMap<String, String> params = new HashMap<String, String>();
		// start is an item offset: page 3 asks for items 15 to 19.
		params.put("start", String.valueOf(pageIndex * 5));
		params.put("length", "5");
		activity.sendRequest(ApiEndpoint.FINDMULTILOAN.getUrl(), params, null, "FINDMULTILOAN", listener,
				true, "正在加载...");
	}
	

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// While adapter is still null, a pull-up asks for page zero again instead of moving past
		// it.
		if (adapter != null) {
			pageIndex++;
		}
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageIndex = 0;
		loadData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		initListeners();
		// The first load must come after initListeners, because the request passes listener.
		loadData();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the fragment is attached to any activity other
		// than InvestmentActivity.
		this.activity = (InvestmentActivity) activity;
		super.onAttach(activity);
	}

}
