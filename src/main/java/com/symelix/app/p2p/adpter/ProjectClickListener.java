/*
 * Sends a tap on a project row to one of two detail screens, using the project at the position
 * captured when the row was bound. A project whose tender type is 债权转让 (claim transfer) opens
 * FinancingClaimTransfersDetailActivity with its transfer, makeover and loan ids. Every other
 * project opens BidDetailActivity with its id.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersDetailActivity;
import com.symelix.app.p2p.activity.bid.BidDetailActivity;

class ProjectClickListener implements View.OnClickListener {
    final ProjectAdapter adapter;
    final int position;

    ProjectClickListener(ProjectAdapter projectAdapter, int i) {
        this.adapter = projectAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Calling equals on the constant means a null tender type falls through to the bid detail
        // screen.
        if ("债权转让".equals(this.adapter.projects.get(this.position).getTenderType())) {
            Intent intent = new Intent(this.adapter.activity, FinancingClaimTransfersDetailActivity.class);
            intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id", this.adapter.projects.get(this.position).getId());
            intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id", this.adapter.projects.get(this.position).getMakeoverId());
            intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id", this.adapter.projects.get(this.position).getLoanApplyId());
            this.adapter.activity.startActivity(intent);
            return;
        }
        Intent bidIntent = new Intent(this.adapter.activity, BidDetailActivity.class);
        bidIntent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id", this.adapter.projects.get(this.position).getId());
        // Here bid_status is put as the int 0.
        bidIntent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_status", 0);
        this.adapter.activity.startActivity(bidIntent);
    }
}
