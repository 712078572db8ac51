/*
 * Shows a list of BankCardInfo as single-line spinner rows holding each card's bank name. The
 * holder kept in the row's tag stores the TextView, so a recycled row only needs its text
 * replaced.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.BankCardInfo;

import java.util.ArrayList;

public class BankNameAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<BankCardInfo> bankCards;
	
	
	public BankNameAdapter(Context context,ArrayList<BankCardInfo> bankCards){
		this.context = context;
		this.bankCards = bankCards;
	}
	
	@Override
	public int getCount() {
		return bankCards.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the card; to get the BankCardInfo, index the same
		// bankCards list with it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankNameViewHolder holder;
		if (null == convertView) {
			holder = new BankNameViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.simple_spinner_item, null);
			holder.bankNameView = (TextView)convertView.findViewById(R.id.spinner_item_text);
			convertView.setTag(holder);
		}else{
			holder = (BankNameViewHolder)convertView.getTag();
		}
		
		// The text is replaced on every call, so a recycled row never keeps the previous card's
		// bank name.
		holder.bankNameView.setText(bankCards.get(position).getBankName());
		
		return convertView;
		
	}


}
