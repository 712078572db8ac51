/*
 * Loads the claim transfer list from the server five items per page. Requests go through the host
 * InvestmentActivity, with a ClaimTransferHandler built from that activity and this fragment
 * handling the reply. Pull-down reloads page zero and pull-up asks for the next page. onAttach
 * must run before initListeners, because both the handler and loadData use the stored activity.
 */
package com.symelix.app.p2p.activity.investment;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.symelix.app.p2p.adpter.ClaimTransferListAdapter;
import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 投资中的债权转让界面
 */

public class AssignmentOfDebtFragment extends InvestmentBaseFragment implements OnFooterRefreshListener,
		OnHeaderRefreshListener {

	@Inject
	public ArrayList<ClaimTransferListInfo> claimList;
	private InvestmentActivity activity;
	ClaimTransferListAdapter adapter;

	/** 标识列表当前页 */
	int pageIndex = 0;

	private ClaimTransferHandler listener;

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		listener = new ClaimTransferHandler(activity, this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * 获取数据
	 */
	public void loadData() {
		HashMap<String, String> params = new HashMap<String, String>();
		// start is an item offset: page 2 sends start 10 with length 5.
		params.put("start", String.valueOf(pageIndex * 5));
		params.put("length", "5");
		activity.sendRequest(ApiEndpoint.FINDALLTRANSFERLOAN.getUrl(), params, null,
				"FIND_ALL_TRANSFER_LOAN", listener, true, "正在加载...");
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
		// The handler and refresh listeners are built here, after onAttach has stored the
		// activity.
		initListeners();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = (InvestmentActivity) activity;
		super.onAttach(activity);
	}

}
