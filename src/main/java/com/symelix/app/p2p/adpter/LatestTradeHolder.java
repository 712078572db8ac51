/*
 * Caches the nickname, date and amount views of one trade row for reuse by LatestTradeAdapter.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class LatestTradeHolder {
	TextView nickView;
	TextView dateView;
	TextView amountView;
	final LatestTradeAdapter owner;

	LatestTradeHolder(LatestTradeAdapter adapter) {
		owner = adapter;
	}
}
