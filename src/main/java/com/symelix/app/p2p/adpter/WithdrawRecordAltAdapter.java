/*
 * Shows withdrawal records with the same layout and fields as the other withdrawal adapter, but
 * every row uses the default payment icon instead of the recharge one.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.WithdrawRecord;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;
import java.util.Date;

public class WithdrawRecordAltAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WithdrawRecord> records;

	public WithdrawRecordAltAdapter(Context context, ArrayList<WithdrawRecord> records) {
		this.context = context;
		// The record list is kept by reference and read live by count and bind.
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawRecordAltHolder holder;
		// Only a new row is inflated and has its five views cached in a holder tag; recycled rows
		// reuse it.
		if (convertView == null) {
			holder = new WithdrawRecordAltHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.withdraw_record_title);
			holder.iconView = (ImageView) convertView.findViewById(R.id.withdraw_record_image);
			holder.amountView = (TextView) convertView.findViewById(R.id.withdraw_record_amount);
			holder.dateView = (TextView) convertView.findViewById(R.id.withdraw_record_date);
			holder.statusView = (TextView) convertView.findViewById(R.id.withdraw_record_status);
			convertView.setTag(holder);
		} else {
			holder = (WithdrawRecordAltHolder) convertView.getTag();
		}
		// Every row gets the default icon, whatever its record holds.
		holder.iconView.setImageResource(R.drawable.payment_details_default);
		holder.amountView.setText(SLUtils.fmtMicrometer(records.get(position).getTradeAmount())+"元");
		// The date is converted with Long.valueOf, turned into a Date by DateUtilSL and formatted
		// by dateToStrLong; the status is shown as stored.
		Date date=DateUtilSL.getDateByLong(Long.valueOf(records.get(position).getTradeDate()));
		holder.dateView.setText(DateUtilSL.dateToStrLong(date));
		holder.statusView.setText(records.get(position).getTradeStatus());
		return convertView;
	}
}
