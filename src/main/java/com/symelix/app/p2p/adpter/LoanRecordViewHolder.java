/*
 * Caches one loan record row's status, amount and number TextViews for LoanRecordAdapter's
 * recycled rows.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class LoanRecordViewHolder {

	final LoanRecordAdapter adapter;
	LoanRecordViewHolder(LoanRecordAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView statusView;
	TextView amountView;
	TextView numberView;
}
