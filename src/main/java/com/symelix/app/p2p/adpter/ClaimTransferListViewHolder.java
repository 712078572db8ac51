/*
 * Caches the views of one claim transfer row, including the root layout, text fields, badges and
 * the round progress bar. ClaimTransferListAdapter can then rebind a recycled row without
 * findViewById.
 */
package com.symelix.app.p2p.adpter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.view.RoundProgressBar;

class ClaimTransferListViewHolder {

	final ClaimTransferListAdapter adapter;
	
	ClaimTransferListViewHolder(ClaimTransferListAdapter adapter){
		this.adapter = adapter;
	}
	
	LinearLayout rootLayout;
	TextView titleView;
	TextView amountView;
	TextView rateView;
	TextView termView;
	TextView creditLevelView;
	TextView bidTypeView;
	TextView transferAmountLabelView;
	RoundProgressBar progressBar;
}
