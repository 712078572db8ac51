/*
 * Caches the child views of one project row, including a round progress bar and a status icon, and
 * keeps the RoundProjectAdapter that created it.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.view.RoundProgressBar;

class ProgressItemHolder {
	LinearLayout container;
	TextView titleView;
	TextView rateView;
	TextView termView;
	TextView creditLevelView;
	TextView amountView;
	TextView bidTypeView;
	RoundProgressBar progressBar;
	ImageView statusIcon;
	final RoundProjectAdapter owner;

	ProgressItemHolder(RoundProjectAdapter adapter) {
		owner = adapter;
	}
}
