/*
 * Binds investment record entries to rows showing the raw nickname, a date from Util.forDate, and
 * the amount from SLUtils.fmtMicrometer with a currency suffix. Rows are reused through a holder
 * kept in the view tag.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo.InvestmentPlanRecord;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.util.ArrayList;

public class PlainInvestmentRecordAdapter extends BaseAdapter{
	/**
	 * Backing list: getCount follows its size and getView indexes it by position.
	 */
	private ArrayList<InvestmentPlanRecord> records;
	private Context context;

	public PlainInvestmentRecordAdapter(Context context,ArrayList<InvestmentPlanRecord> records){
		this.records = records;
		this.context = context;
	}
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlainInvestmentRecordHolder holder = null;
		// A fresh row is inflated and its views cached only when no recycled view is offered;
		// otherwise the tag supplies the holder.
		if(convertView == null){
			holder = new PlainInvestmentRecordHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plain_invest_record, null);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_invest_nick);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_invest_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_invest_amount);
			convertView.setTag(holder);
		}else{
			holder = (PlainInvestmentRecordHolder) convertView.getTag();
		}
		// The nickname is shown as given, without Util.forMateStrName formatting.
		holder.nickView.setText(records.get(position).getNickName());
		holder.dateView.setText(Util.forDate(records.get(position).getCreateDate()));
		holder.amountView.setText(SLUtils.fmtMicrometer(records.get(position).getJoinAmount())+"元");
		return convertView;
	}
}
