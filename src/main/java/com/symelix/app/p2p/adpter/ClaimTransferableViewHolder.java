/*
 * Holds ClaimTransferableAdapter's view references for one claim_transferable_item row, including
 * the label TextViews it rewrites and the action block and button whose visibility getView resets.
 * The references are filled once at inflation and reused through the row's tag.
 */
package com.symelix.app.p2p.adpter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ClaimTransferableViewHolder {
	
	final ClaimTransferableAdapter adapter;
	
	ClaimTransferableViewHolder(ClaimTransferableAdapter adapter){
		this.adapter = adapter;
	}
	
	LinearLayout rootLayout;
	TextView titleView;
	TextView tagView;
	TextView bidTypeView;
	TextView remainderPrincipalView;
	TextView remainderPrincipalLabelView;
	TextView priceLabelView;
	TextView tradeAmountView;
	TextView factLabelView;
	TextView factAmountView;
	LinearLayout actionLayout;
	TextView extraView;
	TextView tradeStatusView;
	Button actionButton;

}
