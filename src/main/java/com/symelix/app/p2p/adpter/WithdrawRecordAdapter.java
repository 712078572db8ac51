/*
 * Shows withdrawal records in a list. Each row has the same recharge icon, the formatted amount
 * with 元, the trade time, and the status text as the record returns it.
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

public class WithdrawRecordAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WithdrawRecord> records;

	public WithdrawRecordAdapter(Context context, ArrayList<WithdrawRecord> records) {
		this.context = context;
		// The record list is held by reference and read on every count and bind.
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawRecordHolder holder;
		// A new row is inflated from withdraw_record_item and its five views are cached in the
		// holder tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new WithdrawRecordHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.withdraw_record_title);
			holder.amountView = (TextView) convertView.findViewById(R.id.withdraw_record_amount);
			holder.dateView = (TextView) convertView.findViewById(R.id.withdraw_record_date);
			holder.statusView = (TextView) convertView.findViewById(R.id.withdraw_record_status);
			holder.iconView = (ImageView) convertView.findViewById(R.id.withdraw_record_image);
			convertView.setTag(holder);
		} else {
			holder = (WithdrawRecordHolder) convertView.getTag();
		}
		// The icon is set to the same drawable on every bind, so it does not depend on the record.
		holder.iconView.setImageResource(R.drawable.payment_details_recharge);
		holder.amountView.setText(SLUtils.fmtMicrometer(records.get(position).getTradeAmount())+"元");
		// The trade date goes through Long.valueOf into DateUtilSL.getDateByLong and is formatted
		// by dateToStrLong.
		Date date=DateUtilSL.getDateByLong(Long.valueOf(records.get(position).getTradeDate()));
		holder.dateView.setText(DateUtilSL.dateToStrLong(date));
		holder.statusView.setText(records.get(position).getTradeStatus());
		return convertView;
	}
}
