/*
 * Caches a project row's child views, looked up once when the row is inflated, so
 * BiddingProjectAdapter can rebind a recycled row without repeating findViewById.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.view.RoundProgressBar;

class BiddingProjectHolder {
	LinearLayout container;
	TextView titleView;
	TextView amountView;
	TextView rateView;
	TextView termView;
	TextView creditLevelView;
	TextView bidTypeView;
	TextView labelView;
	ImageView statusIcon;
	RoundProgressBar progressBar;
	final BiddingProjectAdapter owner;
	
	BiddingProjectHolder(BiddingProjectAdapter adapter) {
		owner = adapter;
	}
}
