/*
 * Caches the three text views of one record row so InvestmentRecordAdapter can rebind a recycled
 * row.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class InvestmentRecordHolder {
	TextView nickView;
	TextView dateView;
	TextView amountView;
	final InvestmentRecordAdapter owner;

	InvestmentRecordHolder(InvestmentRecordAdapter adapter) {
		owner = adapter;
	}
}
