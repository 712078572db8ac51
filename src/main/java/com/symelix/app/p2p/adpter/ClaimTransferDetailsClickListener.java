/*
 * Forwards a row click to ClaimTransferableInfoAdapter.openTransferDetails, passing the position
 * captured when the row was bound.
 */
package com.symelix.app.p2p.adpter;

import android.view.View;

class ClaimTransferDetailsClickListener implements View.OnClickListener {
    final ClaimTransferableInfoAdapter adapter;
    final int position;

    ClaimTransferDetailsClickListener(ClaimTransferableInfoAdapter claimTransferableInfoAdapter, int i) {
        this.adapter = claimTransferableInfoAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.openTransferDetails(this.position);
    }
}
