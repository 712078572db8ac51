/*
 * Caches the icon, text views and layout of one bank-card row, with a link to the adapter that
 * built it.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BankCardViewHolder {

	final BankCardAdapter adapter;

	BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout layout;

	ImageView iconView;

	TextView titleView;

	TextView numberView;

	TextView bankView;

	TextView statusView;

	TextView actionView;

}
