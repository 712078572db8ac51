/*
 * Binds investment record entries to rows showing a nickname formatted by Util.forMateStrName, a
 * date from Util.forDate, and the joined amount from SLUtils.fmtMicrometer with a currency suffix.
 * Rows are reused through a holder kept in the view tag.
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

public class InvestmentRecordAdapter extends BaseAdapter{
	
	/**
	 * Backing list: getCount follows its size and getView reads entries by position.
	 */
	private ArrayList<InvestmentPlanRecord> datas;
	private Context context;
	public InvestmentRecordAdapter(Context context,ArrayList<InvestmentPlanRecord> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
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
		
		InvestmentRecordHolder holder = null;
		// A null convertView means no recycled row, so a row is inflated and its three text views
		// are cached in a new holder; otherwise the holder comes back from the tag.
		if(convertView == null){
			holder = new InvestmentRecordHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_invest_record, null);
			holder.nickView = (TextView) convertView.findViewById(R.id.latest_tv_nick);
			holder.dateView = (TextView) convertView.findViewById(R.id.latest_tv_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.latest_tv_amount);
			convertView.setTag(holder);
		}else{
			holder = (InvestmentRecordHolder) convertView.getTag();
		}
		// The nickname passes through Util.forMateStrName, whereas PlainInvestmentRecordAdapter
		// shows it unchanged.
		holder.nickView.setText(Util.forMateStrName(datas.get(position).getNickName()));
		holder.dateView.setText(Util.forDate(datas.get(position).getCreateDate()));
		holder.amountView.setText(SLUtils.fmtMicrometer(datas.get(position).getJoinAmount())+"元");
		return convertView;
	}

}
