package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.bid.BidDetailActivity;

class RoundProjectClickListener implements View.OnClickListener {
    final RoundProjectAdapter adapter;
    final int position;
    final double rate;

    RoundProjectClickListener(RoundProjectAdapter roundProjectAdapter, int i, double d) {
        this.adapter = roundProjectAdapter;
        this.position = i;
        this.rate = d;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, BidDetailActivity.class);
        intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id", this.adapter.projects.get(this.position).getId());
        intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_status", this.rate);
        this.adapter.activity.startActivity(intent);
    }
}
