/*
 * Holds the single label view of a DiscountScaleAdapter row, so the row can be reused.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class TextViewHolder {
    final DiscountScaleAdapter adapter;
    TextView label;

    TextViewHolder(DiscountScaleAdapter discountScaleAdapter) {
        this.adapter = discountScaleAdapter;
    }
}
