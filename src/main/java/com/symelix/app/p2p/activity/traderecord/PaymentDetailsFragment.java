/*
 * Shows one customer's payment details as a list that pages in 15 rows at a time. loadRecords
 * sends the request through the host activity, and PaymentDetailsHandler receives the reply and
 * fills paymentDetails and adapter. pageIndex is the shared cursor: a header pull resets it to 0,
 * a footer pull raises it, and the handler lowers it again when a page is empty or fails. onAttach
 * must run first, and setupRefresh must run before any load. Unlike the recharge and withdraw
 * fragments, this one loads its first page as soon as its activity is created.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.symelix.app.p2p.adpter.PaymentDetailsAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.PaymentDetails;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentDetailsFragment extends TraderecodBaseFragment implements OnFooterRefreshListener, OnHeaderRefreshListener  {

	
	private TradeRecordActivity activity;
	private PaymentDetailsHandler handler;
	@Inject
	public ArrayList<PaymentDetails> paymentDetails;
	PaymentDetailsAdapter adapter;
	/**
	 * Zero-based page number; the request offset is 15 times this value.
	 */
	public int pageIndex = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a TradeRecordActivity, or this cast throws ClassCastException;
		// loadRecords needs the stored reference for sendRequest.
		this.activity = (TradeRecordActivity) activity;
	}
	
	private void setupRefresh() {		
		// loadRecords passes this handler, so it must be created before the first request.
		handler = new PaymentDetailsHandler(activity, this);
		
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

	}
	
	public void loadRecords()
	{
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("custId", MyApplication.getInstance().getCustInfo().getId());
		args.put("length", 15 + "");
		// For example, pageIndex 2 sends start 30 and length 15, which asks for rows 30 to 44.
		args.put("start", 15*pageIndex + "");
		activity.sendRequest(ApiEndpoint.FINDALLPROFITLOSSDETAILBUCUTID.getUrl(), args, null, "FINDALLPROFITLOSSDETAILBUCUTID", handler, true, "正在加载中...");
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The cursor moves before the reply arrives; the handler moves it back if this page is
		// empty or fails.
		pageIndex++;
		loadRecords();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageIndex = 0;
		loadRecords();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Listeners and handler are set up first, so the load below already has a handler to reply
		// to.
		setupRefresh();
		loadRecords();
		super.onActivityCreated(savedInstanceState);
	}
}
