/*
 * Keeps the memo, date and amount views of one fund-flow row so a recycled row skips the lookups.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class FundFlowHolder {

	final FundFlowAdapter adapter;

	FundFlowHolder(FundFlowAdapter adapter) {
		this.adapter = adapter;
	}

	TextView memoView;

	TextView dateView;

	TextView amountView;

}
