/*
 * Opens FinancingClaimTransfersDetailActivity for one transfer row, passing the entry's id, tid
 * and mid under three fully qualified extra keys that the detail screen must read unchanged. The
 * entry is looked up in the adapter's list at click time, so the listener reads whatever occupies
 * that position when tapped.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersDetailActivity;

class ClaimTransferListClickListener implements View.OnClickListener {

	ClaimTransferListAdapter adapter;
	int position;
	
	ClaimTransferListClickListener(ClaimTransferListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.activity, FinancingClaimTransfersDetailActivity.class);
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id", adapter.claimTransfers.get(position).getId());
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id", adapter.claimTransfers.get(position).getTid());
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id", adapter.claimTransfers.get(position).getMid());
		adapter.activity.startActivity(intent);
	}

}
