/*
 * Opens BidDetailActivity for the project at the captured row position. It passes the project id,
 * and also the percentage ratio from RoundProjectAdapter.getView as the bid_status extra.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.bid.BidDetailActivity;

class RoundProjectClickListener implements View.OnClickListener {
    final RoundProjectAdapter adapter;
    final int position;
    final double ratio;

    RoundProjectClickListener(RoundProjectAdapter roundProjectAdapter, int position, double ratio) {
        this.adapter = roundProjectAdapter;
        this.position = position;
        this.ratio = ratio;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, BidDetailActivity.class);
        intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id", this.adapter.projects.get(this.position).getId());
        // The ratio is put as a double, for example 75.0 for a ratio of "0.75".
        intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_status", this.ratio);
        this.adapter.activity.startActivity(intent);
    }
}
