/*
 * Caches the nickname, date and amount views of a plain record row for reuse by
 * PlainInvestmentRecordAdapter.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class PlainInvestmentRecordHolder {
	TextView nickView;
	TextView dateView;
	TextView amountView;
	final PlainInvestmentRecordAdapter owner;

	PlainInvestmentRecordHolder(PlainInvestmentRecordAdapter adapter) {
		owner = adapter;
	}
}
