/*
 * Opens the bid detail screen for the project at a fixed position. It passes the project id and
 * the ratio computed at bind time as extras under fully qualified keys.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.bid.BidDetailActivity;

class BiddingProjectClickListener implements View.OnClickListener{
	final double ratio;
	final int position;
	final BiddingProjectAdapter owner;

	BiddingProjectClickListener(BiddingProjectAdapter adapter,int position,double ratio) {
		owner = adapter;
		this.position = position;
		this.ratio = ratio;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity,BidDetailActivity.class);
		intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id",owner.projects.get(position).getId());
		// The ratio travels under the bid_status key as a percentage, e.g. 35.0.
		intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_status",ratio);
		owner.activity.startActivity(intent);
	}

}
