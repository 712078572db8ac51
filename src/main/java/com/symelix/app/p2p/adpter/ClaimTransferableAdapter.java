/*
 * Lists ClaimTransferableRecordInfo records in the claim_transferable_item layout, filling the
 * title, bid-type badge, remaining principal, trade amount, received principal and trade status.
 * Amount strings are grouped by SLUtils.fmtMicrometer and given a "元" suffix. The row's action
 * button is hidden and its info block shown on every bind. A row tap goes to a
 * ClaimTransferableRecordClickListener built with this adapter and the position, which reads
 * activity and records from the package-visible fields here.
 */
package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.ClaimTransferableRecordInfo;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;

public class ClaimTransferableAdapter extends BaseAdapter {

	/**
	 * Shared across getView calls and reassigned each time; it refers only to the holder bound
	 * last.
	 */
	ClaimTransferableViewHolder holder;
	Activity activity;
	
	/**
	 * Package-visible so ClaimTransferableRecordClickListener can read the record for its
	 * position.
	 */
	ArrayList<ClaimTransferableRecordInfo> records;
	
	public ClaimTransferableAdapter(Activity activity,ArrayList<ClaimTransferableRecordInfo> records){
		this.activity = activity;
		this.records = records;
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (null == convertView) {
			holder = new ClaimTransferableViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.claim_transferable_item, null);
			
			holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.claimtransfer_item_layout);
			holder.titleView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_loantitle);
			holder.tagView = (TextView)convertView.findViewById(R.id.creditLevel_view);
			holder.bidTypeView = (TextView)convertView.findViewById(R.id.bidType_view);
			
			holder.remainderPrincipalView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_unitamount);
			holder.remainderPrincipalLabelView = (TextView)convertView.findViewById(R.id.claimtransfer_unitamount_txt);
			holder.tradeAmountView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_needamount);
			holder.priceLabelView = (TextView)convertView.findViewById(R.id.claimtransfer_needamount_txt);
			
			holder.factLabelView = (TextView)convertView.findViewById(R.id.claimtransfer_repaymentamount_txt);
			holder.factAmountView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_repaymentamount);
			
			holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.claimtransfer_bid_info);
			holder.actionButton = (Button)convertView.findViewById(R.id.claimtransfer_bid_button);
			holder.extraView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_payway);
			holder.tradeStatusView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_status);
	    	convertView.setTag(holder);
		}else{
			holder = (ClaimTransferableViewHolder)convertView.getTag();
		}
		// Both visibilities are reset on each bind, since a recycled row keeps whatever state it
		// last had.
		holder.actionButton.setVisibility(View.GONE);
		holder.actionLayout.setVisibility(View.VISIBLE);
		
		// Even positions are white and odd positions alternate, set on each bind for recycled rows
		// of the other parity.
		if(position%2==0){
			holder.rootLayout.setBackgroundResource(R.drawable.app_layout_white);
		}else{
			holder.rootLayout.setBackgroundResource(R.drawable.app_layout_ifferent_white);
		}
		
		// A fresh listener per bind ties the tap to this position rather than to the row's earlier
		// one.
		holder.rootLayout.setOnClickListener(new ClaimTransferableRecordClickListener(this,position));
		
		// A null or empty type hides the badge. Otherwise a type starting with "实" shows "实" and
		// every other type shows "信".
		String bidType = records.get(position).getBidType();
		if(null == bidType || "".equals(bidType)){
			holder.bidTypeView.setVisibility(View.GONE);
	    	
		}else{
			holder.bidTypeView.setVisibility(View.VISIBLE);
	    	if(bidType.substring(0,1).equals("实")){
	    		holder.bidTypeView.setText("实");
	    	}else{
	    		holder.bidTypeView.setText("信");
	    	}
		}
		
		holder.titleView.setText(records.get(position).getLoanTitle());
		
		holder.tradeAmountView.setText(SLUtils.fmtMicrometer(records.get(position).getRemainderPrincipal())+"元");
		holder.remainderPrincipalView.setText(SLUtils.fmtMicrometer(records.get(position).getRemainderPrincipal())+"元");
		// Label texts are written in code on each bind, replacing whatever the layout holds in
		// these slots.
		holder.remainderPrincipalLabelView.setText("剩余本金");
		holder.priceLabelView.setText("转让价格");
		
		holder.tradeAmountView.setText(SLUtils.fmtMicrometer(records.get(position).getTradeAmount())+"元");
		holder.factLabelView.setText("实收金额");
		holder.factAmountView.setText(SLUtils.fmtMicrometer(records.get(position).getFactTakebackPrincipal())+"元");
		// The trade status string is shown exactly as the record supplies it.
		holder.tradeStatusView.setText(records.get(position).getTradeStatus());
		
		
		return convertView;
	}

}
