/*
 * Caches the child views of one claim transfer row, so that ClaimTransferAdapter.getView can
 * refill a recycled row without calling findViewById again. Each instance is stored as its row
 * view's tag.
 */
package com.symelix.app.p2p.adpter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ClaimTransferViewHolder {
    final ClaimTransferAdapter adapter;
    Button actionButton;
    TextView amountLabel;
    TextView amountView;
    TextView dateView;
    LinearLayout extraLayout;
    TextView extraTextA;
    TextView extraTextB;
    LinearLayout layout;
    TextView primaryText;
    TextView principalLabel;
    TextView principalView;
    TextView priceLabel;
    TextView secondaryText;
    TextView titleView;

    ClaimTransferViewHolder(ClaimTransferAdapter claimTransferAdapter) {
        this.adapter = claimTransferAdapter;
    }
}
