/*
 * Lists ClaimTransferableInfo entries in the claim_transferable_item layout, showing the title,
 * tender amount, remaining principal and remaining terms. Each bind attaches two listeners built
 * with this adapter and the position. A row tap goes through ClaimTransferableInfoClickListener to
 * openBidDetail, and the action button gets a ClaimTransferDetailsClickListener. Both open methods
 * start their screen with request code 291, so results come back to the host activity's
 * onActivityResult under that code.
 */
package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.bid.BidDetailActivity;
import com.symelix.app.p2p.activity.investment.myinvestment.ClaimTransferDetailsActivity;
import com.symelix.app.p2p.model.ClaimTransferableInfo;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;

public class ClaimTransferableInfoAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call; it holds only the holder bound last.
	 */
	TransferViewHolder holder;
	private Activity activity;
	private ArrayList<ClaimTransferableInfo> claimTransferables;
	
	public ClaimTransferableInfoAdapter(Activity activity,ArrayList<ClaimTransferableInfo> claimTransferables){
		this.activity = activity;
		this.claimTransferables = claimTransferables;
	}
	
	/**
	 * Opens ClaimTransferDetailsActivity, passing the entry's loan apply id under "LOAD_ID" and
	 * its own id under "Bid". The detail screen must read these keys unchanged, and its result
	 * returns with request code 291.
	 */
	final void openTransferDetails(int position){
		Intent intent = new Intent(activity, ClaimTransferDetailsActivity.class);
		intent.putExtra("LOAD_ID", claimTransferables.get(position).getLoanApplyId());
		intent.putExtra("Bid", claimTransferables.get(position).getId());
		activity.startActivityForResult(intent,291);
	}
	
	/**
	 * Opens BidDetailActivity keyed by the loan apply id, not the entry's own id, again with
	 * request code 291.
	 */
	final void openBidDetail(int position){
		Intent intent = new Intent(activity, BidDetailActivity.class);
		intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id", claimTransferables.get(position).getLoanApplyId());
		activity.startActivityForResult(intent,291);
	}
	
	@Override
	public int getCount() {
		return claimTransferables.size();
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
			holder = new TransferViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.claim_transferable_item, null);
			
			holder.layout = (LinearLayout)convertView.findViewById(R.id.claimtransfer_item_layout);
			holder.titleView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_loantitle);
			holder.primaryText = (TextView)convertView.findViewById(R.id.creditLevel_view);
			holder.secondaryText = (TextView)convertView.findViewById(R.id.bidType_view);
			holder.principalView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_unitamount);
			holder.principalLabel = (TextView)convertView.findViewById(R.id.claimtransfer_bid_unitamount);
			holder.priceLabel = (TextView)convertView.findViewById(R.id.claimtransfer_unitamount_txt);
			
			holder.amountView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_needamount);
			holder.amountLabel= (TextView)convertView.findViewById(R.id.claimtransfer_repaymentamount_txt);
			holder.dateView = (TextView)convertView.findViewById(R.id.claimtransfer_bid_repaymentamount);
			holder.principalView  = (TextView)convertView.findViewById(R.id.claimtransfer_bid_repaymentamount);
			
			holder.extraLayout = (LinearLayout)convertView.findViewById(R.id.claimtransfer_bid_info);
			holder.actionButton = (Button)convertView.findViewById(R.id.claimtransfer_bid_button);
			holder.extraTextA = (TextView)convertView.findViewById(R.id.claimtransfer_bid_payway);
			holder.extraTextB = (TextView)convertView.findViewById(R.id.claimtransfer_bid_status);
	    	convertView.setTag(holder);
		}else{
			holder = (TransferViewHolder)convertView.getTag();
		}
		
		// New listeners on every bind make taps on a recycled row act on its current position.
		holder.layout.setOnClickListener(new ClaimTransferableInfoClickListener(this, position));
		holder.actionButton.setOnClickListener(new ClaimTransferDetailsClickListener(this, position));
		
		// Alternating drawables by parity give striped rows and are reapplied for recycled views.
		if(position%2==0){
			holder.layout.setBackgroundResource(R.drawable.app_layout_white);
		}else{
			holder.layout.setBackgroundResource(R.drawable.app_layout_ifferent_white);
		}
		
		holder.titleView.setText(claimTransferables.get(position).getLoanTitle());
		// Amounts go through SLUtils.fmtMicrometer before the "元" suffix is added.
		holder.principalView.setText(SLUtils.fmtMicrometer(claimTransferables.get(position).getTenderAmount())+"元");
		holder.principalLabel.setText(SLUtils.fmtMicrometer(claimTransferables.get(position).getTenderAmount())+"元");
		holder.amountView.setText(SLUtils.fmtMicrometer(claimTransferables.get(position).getRemainderPrincipal())+"元");
		// The remaining terms value is shown with the "个月" suffix appended as is.
		holder.dateView.setText(claimTransferables.get(position).getRemainderTerms()+"个月");
		return convertView;
	}

}
