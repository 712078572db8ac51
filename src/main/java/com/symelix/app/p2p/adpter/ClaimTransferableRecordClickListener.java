/*
 * On tap, opens FinancingClaimTransfersDetailActivity for the record at the captured position. It
 * sends the record's loan apply id, id and makeover id under the bid, tid and mid keys, plus its
 * trade amount under "CLANIMTANSFER_MONEY_TAG". The record is read from the adapter's list at
 * click time, not copied when the listener was built.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.assignment.FinancingClaimTransfersDetailActivity;

class ClaimTransferableRecordClickListener implements View.OnClickListener {

	ClaimTransferableAdapter adapter;
	int position;
	
	ClaimTransferableRecordClickListener(ClaimTransferableAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.activity, FinancingClaimTransfersDetailActivity.class);
		// These extra key strings must match exactly what the detail activity reads.
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.bid_id", adapter.records.get(position).getLoanApplyId());
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.tid_id", adapter.records.get(position).getId());
		
		intent.putExtra("com.symelix.app.p2p.activity.bid.FinancingClaimTransfersDetailActivity.mid_id", adapter.records.get(position).getMakeoverId());
		intent.putExtra("CLANIMTANSFER_MONEY_TAG", adapter.records.get(position).getTradeAmount());
		adapter.activity.startActivity(intent);
	}

}
