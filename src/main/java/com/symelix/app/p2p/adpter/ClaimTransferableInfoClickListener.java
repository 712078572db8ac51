/*
 * Forwards a row tap to the adapter's openBidDetail with the position captured at bind time,
 * opening that entry's bid detail screen.
 */
package com.symelix.app.p2p.adpter;

import android.view.View;

class ClaimTransferableInfoClickListener implements View.OnClickListener {

	ClaimTransferableInfoAdapter adapter;
	int position;
	
	ClaimTransferableInfoClickListener(ClaimTransferableInfoAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openBidDetail(position);
	}

}
