/*
 * Opens the claim transfer detail screen for the row position captured at bind time. It passes the
 * loan id, transfer id and makeover id as intent extras.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersDetailActivity;

class ClaimTransferClickListener implements View.OnClickListener {
    final ClaimTransferAdapter adapter;
    final int position;

    ClaimTransferClickListener(ClaimTransferAdapter claimTransferAdapter, int i) {
        this.adapter = claimTransferAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, FinancingClaimTransfersDetailActivity.class);
        // The extra keys must match what FinancingClaimTransfersDetailActivity reads. The position
        // is looked up when the click happens, so the list must still hold that index.
        intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id", this.adapter.transfers.get(this.position).getLoanApplyId());
        intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id", this.adapter.transfers.get(this.position).getId());
        intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id", this.adapter.transfers.get(this.position).getMakeoverId());
        this.adapter.activity.startActivity(intent);
    }
}
