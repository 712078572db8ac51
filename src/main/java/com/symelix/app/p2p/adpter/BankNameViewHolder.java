/*
 * Keeps the bank-name TextView of one spinner row for BankNameAdapter's recycled views.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class BankNameViewHolder  {
	
	final BankNameAdapter adapter;
	BankNameViewHolder(BankNameAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView bankNameView;
}
