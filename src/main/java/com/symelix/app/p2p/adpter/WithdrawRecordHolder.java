/*
 * Caches the title, icon, amount, date and status views of one withdrawal row, with a link back to
 * its adapter.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class WithdrawRecordHolder {

	final WithdrawRecordAdapter adapter;

	WithdrawRecordHolder(WithdrawRecordAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	
	ImageView iconView;

	TextView amountView;

	TextView dateView;

	TextView statusView;

}
