/*
 * Renders ClaimTransferListInfo entries as rows showing the title, trade amount, yearly rate as a
 * percentage, remaining terms, credit level and a one-character bid-type badge, on alternating
 * backgrounds. getView takes the holder from a recycled view's tag. On every bind it attaches a
 * new ClaimTransferListClickListener carrying this adapter and the position. When tapped, that
 * listener reads activity and claimTransfers from this adapter's package-visible fields.
 */
package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClaimTransferListAdapter extends BaseAdapter {

	/**
	 * Shared across getView calls and reassigned on each one, so it only points at the holder of
	 * the most recently bound row.
	 */
	ClaimTransferListViewHolder holder;
	Activity activity;
	
	/**
	 * Package-visible so the click listener can read the entry at its position.
	 */
	ArrayList<ClaimTransferListInfo> claimTransfers;
	
	public ClaimTransferListAdapter(Activity activity,ArrayList<ClaimTransferListInfo> claimTransfers){
		this.activity = activity;
		this.claimTransfers = claimTransfers;
	}
	
	@Override
	public int getCount() {
		return claimTransfers.size();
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
			holder = new ClaimTransferListViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.transfer_item, null);
			holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.claimtransfer_layout);
	    	holder.titleView = (TextView)convertView.findViewById(R.id.claimtransfer_title);
	    	holder.amountView = (TextView)convertView.findViewById(R.id.claimtransfer_amount);
	    	holder.rateView = (TextView)convertView.findViewById(R.id.claimtransfer_rate);
	    	holder.termView =(TextView)convertView.findViewById(R.id.claimtransfer_bid_repaymentamount);
	    	holder.progressBar = (RoundProgressBar)convertView.findViewById(R.id.claimtransfer_progress);
	    	holder.creditLevelView = (TextView)convertView.findViewById(R.id.creditLevel_view);
	    	holder.bidTypeView = (TextView)convertView.findViewById(R.id.bidType_view);
	    	holder.transferAmountLabelView = (TextView)convertView.findViewById(R.id.claimtransfer_amount_label);
	    	convertView.setTag(holder);
		}else{
			holder = (ClaimTransferListViewHolder)convertView.getTag();
		}
		
		// getYearRate is parsed as a fraction. For example, "0.125" gives 0.125, times 100 is
		// 12.5, and the "0.00" pattern turns it into "12.50" before "%" is appended. A null or
		// non-numeric rate makes parseDouble throw.
		DecimalFormat format = new DecimalFormat("0.00");
		holder.titleView.setText(claimTransfers.get(position).getLoanTitle());
		holder.amountView.setText(claimTransfers.get(position).getTradeAmount()+"元");
		holder.rateView.setText(format.format(Double.parseDouble(claimTransfers.get(position).getYearRate())*100)+"%");
		holder.termView.setText(claimTransfers.get(position).getRemainderTerms()+"个月");
		holder.transferAmountLabelView.setText("转让金额");
		// A null or empty bid type hides the badge. Otherwise the badge shows "实" when the type
		// starts with "实" and "信" for any other value. Visibility is set in both branches because
		// a recycled row may carry the other state.
		if(null == claimTransfers.get(position).getBidType() || "".equals(claimTransfers.get(position).getBidType())){
			holder.bidTypeView.setVisibility(View.GONE);
		}else{
			holder.bidTypeView.setVisibility(View.VISIBLE);
			if(claimTransfers.get(position).getBidType().substring(0,1).equals("实")){
	    		holder.bidTypeView.setText("实");
	    	}else{
	    		holder.bidTypeView.setText("信");
	    	}
		}
		// Every row gets the same progress values; nothing here is taken from the entry.
		holder.progressBar.setProgress(1, 0.0);
		
		holder.creditLevelView.setText(claimTransfers.get(position).getCreditLevel());
		
		// Even positions get app_layout_white and odd ones the other drawable, giving striped
		// rows. The background is set on every bind because a recycled view may come from the
		// opposite parity.
		if(position%2==0){
			holder.rootLayout.setBackgroundResource(R.drawable.app_layout_white);
		}else{
			holder.rootLayout.setBackgroundResource(R.drawable.app_layout_ifferent_white);
		}
		
		// A new listener per bind ensures that a tap on a recycled row uses its current position,
		// not the one it was first bound to.
		holder.rootLayout.setOnClickListener(new ClaimTransferListClickListener(this,position));
		holder.progressBar.setTextColor(activity.getResources().getColor(R.color.red));
		return convertView;
	}

}
