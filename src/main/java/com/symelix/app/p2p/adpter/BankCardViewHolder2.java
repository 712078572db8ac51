package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class BankCardViewHolder2  {
	
	final BankCardAdapter2 adapter;
	BankCardViewHolder2(BankCardAdapter2 adapter){
		this.adapter = adapter;
	}
	
	TextView bankNameView;
}
