/*
 * Caches a tender row's customer, date and amount TextViews so TenderRecordAdapter can rebind a
 * recycled row without lookups.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class TenderRecordViewHolder {

	final TenderRecordAdapter adapter;
	TenderRecordViewHolder(TenderRecordAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView custIdView;
	TextView createDateView;
	TextView tenderAmountView;
}
