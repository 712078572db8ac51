/*
 * Caches the title, memo, date, amount and icon views of one payment row, with a link back to its
 * adapter.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class PaymentDetailsHolder {

	final PaymentDetailsAdapter adapter;

	PaymentDetailsHolder(PaymentDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	
	TextView memoView;

	TextView dateView;

	TextView amountView;
	
	ImageView iconView;

}
